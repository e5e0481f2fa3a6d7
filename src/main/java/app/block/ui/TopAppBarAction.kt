/*
 * Fills the top app bar's action slot. When showAction is true it shows an icon button whose click
 * runs a ScreenActionRunner bound to viewModel and pendingState. Otherwise it emits nothing.
 */
package app.block.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.model.LockWithProfile
import app.mission.ui.ScreenActionRunner

class TopAppBarAction(
    private val showAction: Boolean,
    private val viewModel: LockWithProfile,
    private val pendingState: MutableState<*>,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, intValue: Int) {
        // intValue and 0x11 keeps two bits. For 17 the result is 17, so the body runs. For 16 the
        // result is 16, so the else branch runs only if composer.s() returns true.
        if ((intValue and 0x11) != 16 || !composer.s()) {
            if (showAction) {
                composer.e(1082319006)
                // invalid is true when composer.I reports a different viewModel, and it alone is
                // enough to build a fresh runner below.
                val invalid = composer.I(viewModel)
                var local1 = composer.f()
                // The click callback is remembered until the view model changes.
                if (invalid || local1 == Composer.Companion.a) {
                    // Kind 14 selects the runner's behaviour, and the runner captures pendingState
                    // so the click can update it.
                    local1 = ScreenActionRunner(viewModel, pendingState, 14)
                    composer.C(local1)
                }

                composer.G()
                (local1 as () -> Unit).let {
                    // The stored runner is cast to a no-argument function and passed as the
                    // button's click handler alongside the shared action icon.
                    IconButtonKt.a(
                        it, null, false, null, null,
                        ComposableSingletons.actionIcon, composer, 196608, 30
                    )
                }
            }
        } else {
            composer.u()
        }
    }
}
