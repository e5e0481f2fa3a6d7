/*
 * Shows a filled add icon, 40dp inside a centered 56dp box and tinted with the theme surface
 * color, only while the shared visible flag is true. When the flag is false nothing is composed,
 * so no space is reserved.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AddIcon(
    private val visible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Reading visible.value here subscribes to it, so setting the flag elsewhere recomposes
        // and shows or hides the icon.
        if (visible.value) {
            Box(
                modifier = Modifier.size(56.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = Icons.Filled.Add.name,
                    modifier = Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.surface
                )
            }
        }
    }
}
