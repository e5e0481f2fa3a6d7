/*
 * Draws the stop button's icon and label in the caller's row. Content is a RowScope extension
 * inside an object, so callers write with(StopButtonContent) { Content() }, as LockWithProfileRow
 * does.
 */
package app.block.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.R

internal object StopButtonContent {
    @Composable
    fun RowScope.Content() {
        Icon(
            imageVector = Icons.Default.Stop,
            contentDescription = Icons.Default.Stop.name,
        )
        // Padding on an empty Spacer makes it 16dp wide: 8dp on each side.
        Spacer(modifier = Modifier.padding(horizontal = 8.dp))
        Text(
            text = stringResource(R.string.unlock_screen_button_label),
        )
    }
}
