/*
 * Draws a full-width lazy-list header row for the permitted apps label, with the same layout and
 * colors as SectionHeaderItem.
 */
package app.block.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenvarex.appdetox.qualitytime.R

data object StickyHeaderItem {
    @Composable
    fun Content(lazyItemScope: LazyItemScope) = Row(
        modifier = with(lazyItemScope) {
            // The background is applied before the padding, so the color covers the 16dp side
            // insets as well as the text area.
            Modifier.fillParentMaxWidth(fraction = 1f)
        }
            .background(
                if (isSystemInDarkTheme()) Color(0xFF9D9EA6)
                else Color(0xFFEDEEF1),
                RectangleShape
            )
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text's 8dp top and bottom padding sets the row height: for example, a 20dp line
        // gives a 36dp header.
        Text(
            text = stringResource(R.string.permitted_apps),
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}
