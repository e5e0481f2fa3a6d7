/*
 * Emits a blank spacer item for lazy lists, giving vertical space between sections.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemContent {
    @Composable
    fun LazyItemScope.Item() {
        // Vertical padding on an empty Spacer gives 8 dp above and below, 16 dp in all.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
    }
}
