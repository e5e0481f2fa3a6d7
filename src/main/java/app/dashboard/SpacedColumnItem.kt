/*
 * Renders a placeholder row and a gap below it as a single animated lazy-list item, so both move
 * together.
 */
package app.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.mission.ui.usagePlaceholderItem

class SpacedColumnItem(val color: Color) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            val companion = Modifier
            val modifier = with(scope) { companion.animateItem() }
            // Column layout node holding the divider and the spacer
            Column(modifier) {
                // usagePlaceholderItem takes the colour as a Long, so the Color is first converted
                // to its ARGB Int.
                usagePlaceholderItem(color.toArgb().toLong(), companion)
                // A zero-size Spacer with 8 dp vertical padding takes up 16 dp of height.
                Spacer(companion.padding(vertical = 8.dp))
            }
    }
}
