package app.sellarel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The muted-notification screen's top bar: back, title and the delete-all action, with a divider under it. */
class TopBarWithDivider(
    private val menuState: androidx.compose.runtime.MutableState<Boolean>,
    private val content: () -> Unit,
    private val dark: Boolean,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column {
            // The navigation icon comes from content and is rebuilt on every composition that reaches
            // this line.
            val titleLambda = navigationIcon(content)
            // In the dark theme the bar uses a fixed colour. Otherwise it uses white.
            val colors = TopAppBarDefaults.topAppBarColors(
                if (dark) Color(0xFF303136) else Color.White,
            )
            TopAppBar(
                title = mutedNotificationsTitle,
                navigationIcon = titleLambda,
                actions = { DeleteAllAction(menuState) },
                colors = colors,
            )

            // The divider is emitted after the app bar inside the column, so it sits below the bar. It
            // uses the same colour pair as StickyHeaderRow.
            HorizontalDivider(
                color = if (dark) Color(0xFF202127) else Color(0xFFEDEEF1),
            )
        }
    }
}
