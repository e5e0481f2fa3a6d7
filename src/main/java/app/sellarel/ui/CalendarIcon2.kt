/*
 * Draws a filled calendar icon centred in a 56 dp square and tinted with the theme's surface
 * color.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun CalendarIcon2() {
    Box(
        modifier = Modifier.size(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.material3.Icon(
            imageVector = Icons.Filled.CalendarToday,
            contentDescription = Icons.Filled.CalendarToday.name,
            tint = MaterialTheme.colorScheme.surface,
        )
    }
}
