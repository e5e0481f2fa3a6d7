/*
 * Renders one lazy-list item as ExportSettingsContent. It takes the item's modifier from the scope
 * and wraps the middle action in an ActionWrapper that is remembered across recompositions. The
 * wrapper is rebuilt only on first composition or when wrappedAction changes.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.settings.ui.ExportSettingsContent
import app.ui.actions.ActionWrapper

class ListItemContent(
    val leadingAction: Function0<*>,
    val wrappedAction: Function0<*>,
    val trailingAction: Function0<*>,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // If the caller left the scope's two bits unset, the scope is compared with the previous
        // composition: 4 means changed and 2 means the same. With changed 0 and an unchanged
        // scope, dirty becomes 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // skips when nothing that the item reads has changed
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = LazyItemScope.b(scope, Modifier)
            // Must stay paired with the endReplaceableGroup below so that the remembered slot
            // lines up between compositions.
            composer.startReplaceableGroup(-1416670638)
            val action = wrappedAction
            val actionChanged = composer.changed(action)
            var remembered = composer.rememberedValue()
            if (actionChanged || remembered === Composer.Empty) {
                remembered = ActionWrapper(action, 24)
                composer.updateRememberedValue(remembered)
            }
            val rememberedAction = remembered as Function0<*>
            composer.endReplaceableGroup()
            // Passes 0 as the changed flags, which gives the child no change information.
            ExportSettingsContent(leadingAction, rememberedAction, modifier, trailingAction, composer, 0)
        }
    }
}
