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
 * Builds the share-top-apps row. A click goes through MissionClickHandler to onClick, which
 * receives a SummaryType.
 */
internal class ShareTopAppsItem(private val onClick: (SummaryType) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Keyed on onClick, so the click modifier is rebuilt only when a new callback instance
        // arrives.
        val clickModifier = remember(onClick) {
            Modifier.safeClickable(onClick = MissionClickHandler(9, onClick))
        }
        ListItem(
            headlineContent = { Text(stringResource(R.string.share_top_apps)) },
            modifier = clickModifier
        )
    }
}
