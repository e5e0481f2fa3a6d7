/*
 * Draws a full-width section header row for a lazy list, with a background that switches with the
 * system dark theme and a title read from string resources. Because the value has `LazyItemScope`
 * as its receiver, it can use `fillParentMaxWidth`, which sizes the row to the list's width. It
 * can also use `animateItemPlacement`, which animates the row when its position in the list
 * changes.
 */
package app.sellarel.ui

import androidx.compose.foundation.ExperimentalFoundationApi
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
import app.R
import app.theme.SectionHeaderStyle

/**
 * Displays the sticky header for the saved lock profiles section.
 */
@OptIn(ExperimentalFoundationApi::class)
internal val StickyHeaderContent: @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier =
            Modifier
                .fillParentMaxWidth()
                .background(
                    if (isSystemInDarkTheme()) Color(0xFF202127) else Color(0xFFEDEEF1),
                    shape = RectangleShape,
                )
                .padding(horizontal = 16.dp)
                .animateItemPlacement(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is looked up at composition time, so it follows the current locale. The
        // vertical padding sits on the text rather than the row, so it sets the header's height
        // around the title.
        Text(
            text = stringResource(id = R.string.title_recent_lock_profile),
            modifier = Modifier.padding(vertical = 8.dp),
            style = SectionHeaderStyle,
        )
    }
}
