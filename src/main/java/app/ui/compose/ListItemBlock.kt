package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A loading row whose tap calls onSwipeToDismiss with true.
 */
class ListItemBlock (
    private val onSwipeToDismiss : (Boolean) -> Unit,
){
    @Composable
    fun LazyItemScope.ListItemBlockSetItem()
    {
            // Keyed on the callback so the click always calls the current onSwipeToDismiss.
            val modifier = remember( onSwipeToDismiss )
            {
                Modifier
                    .safeClickable(
                        onClick = { onSwipeToDismiss( true ) },
                    )
            }

            ListItem(
                headlineContent = {
                    Row (
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Weight 1 makes the indicator fill the width of the row.
                        LinearProgressIndicator(
                            modifier = Modifier.weight(1f)
                        )
                    }
                },
                modifier = modifier,
            )
    }
}
