/*
 * Builds a full-width lazy-list header that shows a string resource on a flat background, dark
 * when highlighted and light otherwise.
 */
package app.sellarel.ui

import androidx.compose.foundation.background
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
import app.R
import app.theme.AppTypography

/**
 * fillParentMaxWidth exists only in LazyItemScope, which is why this returns an item lambda; it
 * sizes the row to the list's width.
 */
internal fun SectionHeader(
    highlighted: Boolean
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillParentMaxWidth()
            .background(
                color = if (highlighted) {
                    Color(0xFF202127)
                } else {
                    Color(0xFFEDEEF1)
                },
                shape = RectangleShape
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The row's horizontal padding comes after its background, so the colour reaches both
        // edges while only the text is inset.
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(R.string.at_selected_day_break),
            style = AppTypography.bodyMedium
        )
    }
}
