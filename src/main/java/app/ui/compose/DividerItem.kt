package app.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * animateItem is experimental and needs LazyItemScope, so this divider only works as a
 * lazy list item. Its color follows the system dark-mode setting.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.DividerItem() {
    HorizontalDivider(
        Modifier.fillMaxWidth().animateItem(),
        8.dp,
        if (isSystemInDarkTheme()) Color(0xFF1D1D25) else Color(0xFFF6F7F8)
    )
}
