package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.missions.ui.MissionClickHandler
import app.ui.compose2.safeClickable
import app.viewmodel.SummaryType

/**
 * A row of the summary share sheet. Shares yesterday's usage summary (SummaryType.YesterdaySummary). A click goes through MissionClickHandler, which logs
 * the row's event and hands onClick its value.
 */
internal class SecondaryListItem(private val onClick: (SummaryType) -> Unit) : @Composable (LazyItemScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on onClick, so the same clickable modifier is reused across recompositions until
        // the callback itself changes.
        val clickable = remember(onClick) {
            Modifier.safeClickable(onClick = MissionClickHandler(7, onClick as (Any?) -> Unit))
        }
        ListItem(
            modifier = clickable,
            headlineContent = { Text(stringResource(R.string.share_yesterday_summary)) },
        )
    }
}
