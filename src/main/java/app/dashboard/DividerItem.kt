/*
 * Draws a horizontal divider in the given colour as a lazy-list row, with 16 dp of padding above
 * and below the line.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

class DividerItem(val color: Color) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            HorizontalDivider(
                Modifier.padding(vertical = 16.dp),
                color = color
            )
    }
}
