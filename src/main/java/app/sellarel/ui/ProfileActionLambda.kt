package app.sellarel.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.core.os.BundleKt
import app.lock.model.ProfileIcon
import Q0.PhonePermissionsState
import D2.AnalyticsHolder

/**
 * Mode 0 handles the auto-block-calls switch; mode 1 fills the icon grid.
 */
class ProfileActionLambda : u7.c_2 {
    /**
     * mode records which constructor built the object. state and the two callbacks hold different
     * things in each mode.
     */
    val mode: Int
    val state: Any
    val onPrimaryChange: u7.c_2
    val onSecondaryChange: Any

    constructor(
        state: PhonePermissionsState,
        onPrimaryChange: u7.c_2,
        onSecondaryChange: u7.c_2
    ) {
        this.mode = 0
        this.state = state
        this.onPrimaryChange = onPrimaryChange
        this.onSecondaryChange = onSecondaryChange
    }

    override fun invoke(
        p1: Any?
    ): Any {
        when (mode) {
            0 -> {
                val enabled = p1 as Boolean
                val phonePermissionsState = state as PhonePermissionsState
                val onShowRequirePhonePermissionDialogChange = onPrimaryChange
                val onAutoBlockCallsChange = onSecondaryChange as u7.c_2
                // Every toggle is logged before the permission check, so attempts stopped by
                // missing permissions are still counted.
                AnalyticsHolder.getInstance().logEvent(BundleKt.a(), "profile_blockcall")
                // Enabling without the phone permissions asks for them first
                if (enabled && !(phonePermissionsState.allPermissionsGranted.value as Boolean)) {
                    onShowRequirePhonePermissionDialogChange.invoke(true)
                } else {
                    if (enabled) {
                        AnalyticsHolder.getInstance().logEvent(BundleKt.a(), "profile_blockcall_on")
                    } else {
                        AnalyticsHolder.getInstance().logEvent(BundleKt.a(), "profile_blockcall_off")
                    }
                    onAutoBlockCallsChange.invoke(enabled)
                }
                return Unit
            }

            else -> {
                val scope = p1 as LazyGridScope
                val icons = state as n7.a_2
                val selectedIcon = onSecondaryChange as ProfileIcon
                val onSelectIcon = onPrimaryChange
                val size = icons.size
                val entries = icons as n7.b_2
                // The key lambda, the content-type lambda and the item content all read the same
                // entries by index, so they stay aligned.
                val keyLambda = IconGridItemLambda(entries, 0)
                val contentTypeLambda = IconGridItemLambda(entries, 1)
                val itemContent = IconGridItemContent(entries, selectedIcon, onSelectIcon)
                LazyGridScope.f(
                    scope, size, keyLambda, contentTypeLambda,
                    ComposableLambdaImpl(-1858291551, itemContent, true), 4
                )
                return Unit
            }
        }
    }

    constructor(
        icons: n7.b_2,
        selectedIcon: ProfileIcon,
        onSelectIcon: u7.c_2
    ) {
        // The slots are swapped compared with mode 0: the selected icon goes in onSecondaryChange
        // and the callback in onPrimaryChange.
        mode = 1
        this.state = icons
        this.onSecondaryChange = selectedIcon
        this.onPrimaryChange = onSelectIcon
    }
}
