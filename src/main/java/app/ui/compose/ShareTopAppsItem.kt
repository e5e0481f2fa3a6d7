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
import app.ui.navigation.main.settings.SettingsDestination.CaptureTop5AppsScreen.Type as CaptureTopType

/**
 * A row of the summary share sheet. Opens the top-5 share of yesterday. A click goes through MissionClickHandler, which logs
 * the row's event and hands onClick its value.
 */
internal class ShareTopAppsItem(private val onClick: (CaptureTopType) -> Unit) : @Composable (LazyItemScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Keyed on onClick, so the same clickable modifier is reused across recompositions until
        // the callback itself changes.
        val clickable = remember(onClick) {
            Modifier.safeClickable(onClick = MissionClickHandler(9, onClick as (Any?) -> Unit))
        }
        ListItem(
            modifier = clickable,
            headlineContent = { Text(stringResource(R.string.my_top5_apps_yesterday)) },
        )
    }
}
