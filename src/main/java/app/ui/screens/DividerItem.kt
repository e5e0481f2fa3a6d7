/*
 * Draws an 8 dp, full-width divider as a lazy list item, placed between the section title and the
 * app rows; its color switches with the system dark-theme setting.
 */
package app.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object DividerItem {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // animateItem lets the divider animate its placement when the rows around it change.
        HorizontalDivider(
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
            thickness = 8.dp,
            color = if (isSystemInDarkTheme()) Color(0xFF1A1D24) else Color(0xFFF4F5F5)
        )
    }
}
