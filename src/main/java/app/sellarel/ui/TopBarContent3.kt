/*
 * Renders a top app bar above a full-width divider inside a column. The title comes from
 * TextContentLambda built on the ScheduledLock state, and the title callback is passed to
 * ContextGuard to build the navigation icon. isEnabled picks which of two literal colours the
 * divider uses.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.ScheduledLock
import app.action.TextContentLambda
import app.ui.common.ContextGuard

internal class TopBarContent3(
    private val title: () -> Unit,
    private val isEnabled: Boolean,
    private val state: ScheduledLock
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
        ) {
            TopAppBar(
                title = TextContentLambda(state, 3),
                navigationIcon = ContextGuard.navigationIcon(title)
            )
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1f),
                color = if (isEnabled) Color(0xFF202127) else Color(0xFFEDEEF1)
            )
        }
    }
}
