/*
 * Lazy-list item that passes its range, apps and onRangeChange to RangeSelectorKt.RangeSelector,
 * along with the current showDialog value and two callbacks. Each callback is a StateUpdateAction
 * over one of the two MutableState flags. Each is created on first composition and reused
 * afterwards, so RangeSelector can change showDialog or showConfirmDialog without receiving the
 * state objects.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.lock.model.AccountStatus
import app.ui.actions.StateUpdateAction
import app.ui.range.RangeSelectorKt
import app.ui.support.ComposerSteps
import kotlinx.collections.immutable.ImmutableList

class TrackingToggleItem2(
    val range: AccountStatus,
    val apps: ImmutableList<*>,
    val onRangeChange: (Any?) -> Any?,
    val showDialog: MutableState<Boolean>,
    val showConfirmDialog: MutableState<Boolean>
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        var flags = changed
        if ((changed and 6) == 0) {
            flags = flags or if (composer.changed(scope)) 4 else 2
        }
        // Worked case: changed = 16 with an unchanged scope gives flags 18, and 18 and 19 = 18, so
        // the item is skipped while the composer is skipping.
        if ((flags and 19) != 18 || !composer.skipping) {
            val modifier = LazyItemScope.b(scope, Modifier.Companion)
            // Reading showDialog.value here makes this item recompose when the flag changes, and
            // RangeSelector receives a plain Boolean instead of the state.
            val dialogVisible = showDialog.value
            composer.startReplaceableGroup(182470617)
            var dialogRemembered = composer.rememberedValue()
            // Only Composer.Empty is checked, with no key, so the action is built on first
            // composition and reused on every later one.
            if (dialogRemembered === Composer.Empty) {
                dialogRemembered = StateUpdateAction(3, showDialog)
                composer.updateRememberedValue(dialogRemembered)
            }
            val onShowDialogChange = dialogRemembered as (Any?) -> Any?
            var confirmRemembered = ComposerSteps.rememberedValueInGroup(182474326, composer)
            if (confirmRemembered === Composer.Empty) {
                // The second action is stored in its own group, so it never takes the slot that
                // holds the dialog action.
                confirmRemembered = StateUpdateAction(4, showConfirmDialog)
                composer.updateRememberedValue(confirmRemembered)
            }
            val onConfirmDialogChange = confirmRemembered as (Any?) -> Any?
            composer.endReplaceableGroup()
            RangeSelectorKt.RangeSelector(
                range, apps,
                dialogVisible,
                onShowDialogChange,
                onRangeChange,
                modifier,
                onConfirmDialogChange,
                composer, 1575984
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
