/*
 * Draws a non-interactive lazy-list header row showing the txt_choose_icon string on a flat
 * background band.
 */
package app.sellarel.ui

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

class SectionHeaderItem(private val dark: Boolean) : ItemContent {
    @Composable
    override fun LazyItemScope.Content() {
        // The background comes before the padding, so the band fills the parent's full width edge
        // to edge while the text sits 16dp in; dark chooses one of two fixed colors.
        Row(
            modifier = Modifier
                .fillParentMaxWidth(1f)
                .background(if (dark) Color(0xFF202127) else Color(0xFFEDEEF1), RectangleShape)
                .padding(horizontal = 16.dp)
        ) {
            // The text's 8dp vertical padding gives the band its height around the line.
            Text(
                text = stringResource(R.string.txt_choose_icon),
                style = AppTypography.labelSmallMedium,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
    }
}
