/*
 * Draws the row for allowing edits to permitted apps as a Material 3 ListItem that toggles as a
 * whole. The profileIcon getter decides whether the row can be toggled, and permittedAppsState
 * supplies its checked value. Changes go out through a remembered ToggleCallback. The trailing
 * slot shows PremiumActionContent fed the same two getters.
 */
package app.sellarel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.missions.ui.ToggleCallback
import app.ui.compose.ItemContent
import app.ui.compose.PremiumActionContent

class ToggleListItem(
    private val profileIcon: () -> Boolean,
    private val permittedAppsState: () -> Boolean,
    private val onAllowEditPermittedAppsChange: (Boolean) -> Unit,
    private val isDarkTheme: Boolean,
) : ItemContent {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        // When enabled is false, the toggleable modifier ignores clicks, so checked stays as it
        // was.
        val enabled = profileIcon()
        val checked = permittedAppsState()
        val modifier = Modifier.toggleable(
            value = checked,
            enabled = enabled,
            onValueChange = remember(
                onAllowEditPermittedAppsChange
            ) { ToggleCallback(5, onAllowEditPermittedAppsChange) })
        // isDarkTheme only chooses the container color; the other colors stay at the
        // ListItemDefaults values.
        val colors = ListItemDefaults.colors(
            containerColor = if (isDarkTheme) Color(4281348406) else Color.e_2
        )
        ListItem(
            headlineContent = AppListComposables.editPermittedAppsHeadline,
            modifier = modifier,
            supportingContent = AppListComposables.editPermittedAppsSupportingText,
            trailingContent = {
                PremiumActionContent(
                    profileIcon,
                    permittedAppsState,
                    3
                ).invoke()
            },
            colors = colors
        )
    }
}
