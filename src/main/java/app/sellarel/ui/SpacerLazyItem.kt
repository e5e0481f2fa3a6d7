/*
 * Lazy-list item that holds only blank space, 36 dp tall and as wide as the list's parent
 * viewport.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerLazyItem {
    @Composable
    fun LazyItemScope.SpacerLazyItem() {
        Spacer(Modifier.fillParentMaxWidth(1f).height(36.dp))
    }
}
