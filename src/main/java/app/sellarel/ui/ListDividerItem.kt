/*
 * Draws a horizontal divider inset 16dp on both sides as one lazy-list item.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ListDividerItem(private val dark: Boolean) : ItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        // The color comes from the dark flag, not from MaterialTheme, so callers must pass the
        // current theme themselves.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = if (dark) {
                Color(0xFF9D9EA6)
            } else {
                Color(0xFFF0F2F3)
            }
        )
    }
}
