/*
 * Renders EmptyMissionNotice as an animated lazy-list entry; unlike the sibling wrappers, it
 * applies no fillMaxWidth.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.ui.EmptyMissionNotice

class LazyItemContent(
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmptyMissionNotice(
            content = content,
            modifier = with(scope) {
                Modifier.animateItem()
            },
        )
    }
}
