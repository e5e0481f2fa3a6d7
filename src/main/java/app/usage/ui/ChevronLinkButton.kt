/*
 * Provides the inside of a link-style button: a localized label in the medium label style, then a
 * right chevron. Both are tinted with the theme's onSurface color so they match.
 */
package app.usage.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ChevronLinkButton {

    /**
     * Row-scoped slot content, meant to be passed as a button's content. The icon's content
     * description reuses the vector's name rather than a localized string.
     */
    val content: @Composable RowScope.() -> Unit = {
        val label = stringResource(2131952226)
        val style = MaterialTheme.typography.labelMedium
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurface,
            style = style
        )
        Spacer(modifier = Modifier.padding(horizontal = 4.dp))
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = Icons.Filled.ChevronRight.name,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
