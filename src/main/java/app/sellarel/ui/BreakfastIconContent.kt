/*
 * Draws the filled breakfast icon centred in a fixed 56 dp square, tinted with the theme's
 * onSurface colour. The object is invoked directly as a composable.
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

internal object BreakfastIconContent {
    @Composable
    operator fun invoke() {
        // The fixed box keeps a 56 dp slot whatever the icon's own size, and centres the icon
        // within it.
        Box(
            modifier = Modifier.size(56.dp),
            contentAlignment = Alignment.Center
        ) {
            // The content description reuses the icon's own name instead of a string resource.
            Icon(
                Icons.Filled.FreeBreakfast,
                contentDescription = Icons.Filled.FreeBreakfast.name,
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
