/*
 * Renders ExpandableMissionTypes as an animated lazy entry that takes half of the parent list's
 * max width via fillParentMaxWidth(0.5f), forwarding leading and trailing content unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.ui.ExpandableMissionTypes

class LazyItemSplit(
    private val leading: () -> Unit,
    private val trailing: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ExpandableMissionTypes(
            modifier = with(scope) { Modifier.animateItem().fillParentMaxWidth(0.5f) },
            leading = leading,
            trailing = trailing,
        )
    }
}
