/*
 * Draws an add icon centered in a fixed 56 by 56 dp box, tinted with the theme's onPrimary color
 * so it shows on a primary-colored background.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AddButtonContent() {
    Box(
        modifier = Modifier.size(width = 56.dp, height = 56.dp),
        contentAlignment = Alignment.Center
    ) {
        // A 40 dp icon in the 56 dp box leaves (56 - 40) / 2 = 8 dp on each side, and its content
        // description reuses the icon's own name.
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = Icons.Filled.Add.name,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
