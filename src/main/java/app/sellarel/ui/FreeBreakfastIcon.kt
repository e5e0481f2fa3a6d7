/*
 * Shows the filled breakfast icon, tinted with the theme's primary color and centered in a fixed
 * square box.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FreeBreakfast
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FreeBreakfastIcon {

    @Composable
    fun Content() {
        // The 56 dp box fixes the footprint whatever the icon's own size is, and Alignment.Center
        // keeps the glyph in its middle.
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Filled.FreeBreakfast,
                contentDescription = Icons.Filled.FreeBreakfast.name,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
