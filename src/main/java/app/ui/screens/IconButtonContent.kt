package app.ui.screens

import app.sellarel.ui.BackArrowIconComposable
import app.ui.compose.BackIconLambda

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Icon button content for a top bar. Kinds 0 and 1 pick an icon slot and toggle mode 0 or 2. Any
 * other kind uses the back arrow (BreakSectionLambdas.backIconLambda) and mode 4.
 */
class IconButtonContent(
    val visibleState: MutableState<*>,
    val expandedState: MutableState<*>,
    val kind: Int,
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // The toggle action is built only on first composition. Later passes reuse it, so it
        // keeps the states it was built with. The states are passed on in the order received,
        // visible first and expanded second.
        when (this.kind) {
            0 -> {
                val onClick = remember { SearchToggleAction(this.visibleState, this.expandedState, 0) }
                IconButton(onClick = onClick, content = BackIcon.instance as @Composable () -> Unit)
            }
            1 -> {
                // Each branch has its own remembered action, so the kinds are kept apart.
                val onClick2 = remember { SearchToggleAction(this.visibleState, this.expandedState, 2) }
                IconButton(onClick = onClick2, content = BackIconLambda.instance as @Composable () -> Unit)
            }
            else -> {
                val onClick3 = remember { SearchToggleAction(this.visibleState, this.expandedState, 4) }
                IconButton(onClick = onClick3, content = BackArrowIconComposable.instance as @Composable () -> Unit)
            }
        }
    }
}
