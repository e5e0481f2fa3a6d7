/*
 * Draws one list row with a fixed headline, meant to be placed as an item inside a lazy list.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal object PlaceholderItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ListItem(
            headlineContent = PlaceholderHeadline,
            modifier = with(scope) { Modifier.animateItem() },
            colors = ListItemDefaults.colors(Color.Unspecified),
        )
    }
}
