/*
 * Holds two contents and their click callbacks and passes them, in matching first and second
 * pairs, to MissionAppPicker when invoked in a LazyItemScope, which supplies the full-width
 * animated modifier.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.ui.MissionAppPicker

class LazyItemPair(
    private val onFirstClick: (Boolean) -> Unit,
    private val onSecondClick: (Boolean) -> Unit,
    private val first: () -> Unit,
    private val second: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MissionAppPicker(
            first = first,
            second = second,
            onFirstClick = onFirstClick,
            onSecondClick = onSecondClick,
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() },
        )
    }
}
