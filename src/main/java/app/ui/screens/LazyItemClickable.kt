/*
 * Wraps MissionTypeItem as a lazy-list entry, passing its content and click callback through
 * unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.ui.MissionTypeItem

class LazyItemClickable(
    private val content: () -> Unit,
    private val onClick: (Boolean) -> Unit,
) {
    /**
     * The scope is needed only because animateItem is an extension available inside LazyItemScope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MissionTypeItem(
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
            content = content,
            onClick = onClick,
        )
    }
}
