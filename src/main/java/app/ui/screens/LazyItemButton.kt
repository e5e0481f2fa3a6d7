/*
 * Wraps MissionTypeToggleItem as a reusable lazy-list entry: invoking it inside a LazyItemScope
 * draws the item at full width and animates it when it appears, moves or leaves.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.ui.MissionTypeToggleItem

class LazyItemButton(
    private val content: () -> Unit,
    private val onClick: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MissionTypeToggleItem(
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
            content = content,
            onClick = onClick,
        )
    }
}
