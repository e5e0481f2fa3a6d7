/*
 * Wraps the file type dropdown in a list row whose background follows the system dark mode
 * setting.
 */
package app.settings.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lock.model.ExportType
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun FileTypeItem(
    fileType: ExportType,
    fileTypes: ImmutableList<ExportType>,
    expanded: Boolean,
    onFileTypeExpandedChange: (Boolean) -> Unit,
    modifier: Modifier,
    onFileTypeChange: (ExportType) -> Unit,
) {
    // The headline slot gets PlaceholderContent, while every piece of dropdown state and each
    // callback goes to the supporting slot through CacheDrawContent.
    ListItem(
        headlineContent = PlaceholderContent,
        supportingContent = CacheDrawContent(
            expanded,
            onFileTypeExpandedChange,
            fileType,
            fileTypes,
            onFileTypeChange,
        ),
        modifier = modifier,
        colors = ListItemDefaults.colors(
            containerColor = when (isSystemInDarkTheme()) {
                // isSystemInDarkTheme reads the system setting, so this fixed dark color applies
                // even when the app theme is set differently.
                true -> Color(0xFF292C33)

                false -> MaterialTheme.colorScheme.surface
            },
        ),
    )
}
