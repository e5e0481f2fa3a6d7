/*
 * Builds the content lambda for one full-width settings row, with animated placement and a
 * theme-dependent background. Taps are routed through safeClickable.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.compose2.safeClickable

/**
 * Returns the lambda rather than composing it. The LazyItemScope receiver is what makes
 * animateItem available. The modifier background and the container color use the same color, so
 * the row looks uniform.
 */
fun settingsItemContent(
    onClick: () -> Unit,
    context: Context,
): @Composable LazyItemScope.() -> Unit = {
    val background = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White
    val modifier = Modifier
        .fillMaxWidth()
        .animateItem()
        .background(background, RectangleShape)
        .safeClickable { onClick() }
    ListItem(
        headlineContent = { SettingsItemHeadline() },
        modifier = modifier,
        leadingContent = { SettingsItemLeading(context) },
        trailingContent = { SettingsItemTrailing() },
        colors = ListItemDefaults.colors(
            containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else Color.White,
        ),
    )
}
