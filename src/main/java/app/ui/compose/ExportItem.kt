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
 * Builds the export-data row. A click goes through MissionClickHandler to onClick, which receives
 * a SummaryType.
 */
internal class ExportItem(private val onClick: (SummaryType) -> Unit) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Keyed on onClick, so recomposition reuses the modifier unless the callback changes.
        val clickModifier = remember(onClick) {
            Modifier.safeClickable(onClick = MissionClickHandler(10, onClick))
        }
        ListItem(
            headlineContent = { Text(stringResource(R.string.export_data)) },
            modifier = clickModifier
        )
    }
}
