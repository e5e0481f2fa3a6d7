/*
 * Draws one lazy-list item that shows a single message, centered horizontally and placed at the
 * top, in the bold medium title style.
 */
package app.block.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R

data object EmptyStateItem {
    @Composable
    fun Content(lazyItemScope: LazyItemScope) = Column(
        modifier= with(lazyItemScope) {
            // fillParentMaxWidth is only reachable inside LazyItemScope; fraction 1f makes the
            // column as wide as the list's viewport rather than as wide as the text.
            Modifier.fillParentMaxWidth(fraction = 1f)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 16dp padding applies on all four sides, so the item is 32dp taller and wider than
        // the text itself.
        Text(
            text = stringResource(R.string.no_app_selected_browser_app_will_not_work),
            modifier = Modifier.padding(16.dp),
            style = AppTypography.titleMediumBold
        )
    }
}
