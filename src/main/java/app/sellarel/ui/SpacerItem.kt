/*
 * A stateless singleton list item that adds a fixed 4dp vertical gap; one shared instance serves
 * every place it is used.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItem : ItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        Spacer(Modifier.height(4.dp))
    }
}
