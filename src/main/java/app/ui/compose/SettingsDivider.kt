/*
 * Draws an 8dp full-width divider between lazy-list items, tinted by the system dark-theme
 * setting.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver is required by animateItem, so this can only be used inside a lazy
 * list item.
 */
val SettingsDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        Modifier
            .fillMaxWidth()
            .animateItem(),
        8.dp,
        if (isSystemInDarkTheme()) Color(0xFF1A1D24) else Color(0xFFF4F5F5)
    )
}
