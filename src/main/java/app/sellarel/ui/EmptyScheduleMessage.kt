/*
 * Draws a fixed one-line message about schedules inside a row with its single text child centred
 * vertically; the object is invoked like a function and takes no parameters or state.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

object EmptyScheduleMessage {
    @Composable
    operator fun invoke(
    ) {
        // The 8 dp spacing applies only between children, so with one text it adds nothing.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("No break to set the schedules", style = AppTypography.bodyMedium)
        }
    }
}
