/*
 * Draws a 40 dp square holding a centred expand-less or expand-more icon, chosen by the expanded
 * flag given at construction.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ExpandIndicator(
    private val expanded: Boolean?
) {

    @Composable
    operator fun invoke() {
        // The fixed size keeps the same footprint whichever icon is shown.
        val modifier = Modifier
            .size(40.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null flag counts as collapsed, so null and false both show the expand-more icon.
            val isExpanded = expanded == true
            if (isExpanded) {
                val icon = Icons.Filled.ExpandLess
                // The icon's own name serves as its content description for accessibility.
                Icon(
                    icon,
                    icon.name
                )
            } else {
                val icon = Icons.Filled.ExpandMore
                Icon(
                    icon,
                    icon.name
                )
            }
        }
    }
}
