package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.mission.EmptyMissionNotice

/**
 * Restart lambda shared by two composables; [kind] picks which one is called.
 */
class ActionLambda : Function2<Composer, Int, Unit> {
    private val onClick: () -> Unit

    private val modifier: Modifier

    private val changed: Int

    private val kind: Int

    /**
     * Putting the Modifier first selects kind 0. The two constructors differ only in argument
     * order, so swapping the arguments changes which composable runs.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, changed: Int) {
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
        this.kind = 0
    }

    /**
     * Putting the lambda first selects kind 1.
     */
    constructor(onClick: () -> Unit, modifier: Modifier, changed: Int) {
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
        this.kind = 1
    }

    /**
     * @param p0 A Composer instance, can be used by the lambda to emit composition operations from.
     * @param p1 A changed parameter; unused here.
     */
    override operator fun invoke(
        p0: Composer,
        p1: Int
    ) {
        // Kind 0 calls FacebookLoginButton, and any other value calls EmptyMissionNotice. Both
        // receive the stored flags with bit 0 set.
        when (kind) {
            0 -> {
                FacebookLoginButton(updateChangedFlags(changed or 1), p0, modifier, onClickFacebookLogin = onClick)
            }
            else -> {
                EmptyMissionNotice(updateChangedFlags(changed or 1), p0, modifier, onClick)
            }
        }
    }
}
