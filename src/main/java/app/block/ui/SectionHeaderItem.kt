/*
 * Draws a full-width lazy-list header row showing the other apps label on a flat rectangular
 * background.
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

data object SectionHeaderItem {
    @Composable
    fun Content(lazyItemScope: LazyItemScope) = Row(
        modifier = with(lazyItemScope) {
            // The background comes before the padding in the chain, so the color fills the whole
            // row, including the 16dp side insets.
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
        // Row height comes only from this 8dp padding: for example, a 20dp text line gives a 36dp
        // row.
        Text(
            text = stringResource(R.string.other_apps),
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}
