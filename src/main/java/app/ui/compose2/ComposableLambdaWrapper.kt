/*
 * Lets one Function2 stand for either of two composable calls, chosen by which constructor built
 * it. The first constructor sets ordinal 0, and invoke then calls showAppVersionDialog. The second
 * sets ordinal 1, and invoke calls LockScreens.LockWithProfileRow. Both calls receive p1 as the
 * Composer and changed or 1 passed through updateChangedFlags. p2 is ignored, and invoke returns
 * Unit.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import app.block.ui.LockScreens

class ComposableLambdaWrapper : Function2<Any?, Any?, Any?> {

    constructor(visible: (EmptyDefaults), boolVisible: Boolean, modifier: (Modifier?), onChange: ((Any?) -> Any?), changed: Int) {
        this.ordinal = 0
        this.visible = visible
        this.boolVisible = boolVisible
        this.modifier = modifier
        this.onChange = onChange
        this.changed = changed
    }
    constructor(visible: Boolean, lockWithProfile: () -> Any?, onShowConfirmExitDialogChange: (Any?) -> Any?, modifier: Modifier?, changed: Int) {
        this.ordinal = 1
        this.boolVisible = visible
        this.visible = lockWithProfile
        this.onChange = onShowConfirmExitDialogChange
        this.modifier = modifier
        this.changed = changed
    }
    val ordinal: Int
    /**
     * Holds an EmptyDefaults for ordinal 0 and a lambda for ordinal 1, so the casts in invoke are
     * valid only for the constructor that set the matching ordinal.
     */
    val visible: Any?
    val boolVisible: Boolean
    val onChange: (Any?) -> Any?
    val modifier: Modifier?
    val changed: Int
    /**
     * Any ordinal other than 0 takes the LockWithProfileRow branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.ordinal) {
            0 -> {
                showAppVersionDialog(this.visible as EmptyDefaults, boolVisible, modifier, onChange, p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                LockScreens.LockWithProfileRow(boolVisible, visible as () -> Any?, onChange, modifier, p1 as Composer,
                    RecomposeScopeImplKt.updateChangedFlags(changed or 1))
            }
        }; return Unit
    }
}
