/*
 * Draws one lazy-list item holding a progress spinner, centered horizontally at the top of a
 * full-width column.
 */
package app.block.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

data object LoadingItem {
    @Composable
    fun Content(lazyItemScope: LazyItemScope) = Column(
        modifier = with(lazyItemScope) {
            // fraction 1f takes the list viewport's full width, which keeps the spinner centered
            // in the list.
            Modifier.fillParentMaxWidth(fraction = 1f)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no progress argument the indicator is indeterminate and keeps animating.
        CircularProgressIndicator()
    }
}
