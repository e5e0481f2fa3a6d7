/*
 * Draws a list divider inset 16dp on each side, with one of two fixed colours chosen by the
 * darkTheme flag instead of being read from the theme.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DividerItem(darkTheme: Boolean) {
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        color = if (darkTheme) Color(0xFF9D9EA6) else Color(0xFFF0F2F3)
    )
}
