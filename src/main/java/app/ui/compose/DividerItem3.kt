/*
 * Draws a list item as a 1 dp divider, tinted with the theme outline color at 10% opacity and
 * inset 16 dp from each side.
 */
package app.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DividerItem3() {

    // The horizontal padding only narrows the line; it does not change the 1 dp height.
    HorizontalDivider(
        modifier = Modifier
            .height(1.dp)
            .padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
    )
}
