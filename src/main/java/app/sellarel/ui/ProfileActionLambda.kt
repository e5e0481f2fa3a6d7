/*
 * Packs two unrelated callbacks into one function object, chosen by constructor. The permissions
 * constructor sets mode 0, which handles a Boolean toggle by logging profile_blockcall events and
 * then either asking for the permission dialog or calling the switch callback. The icon
 * constructor sets mode 1, which adds keyed icon items to a LazyGridScope. Both constructors store
 * their inputs in the same untyped fields, so invoke casts them back by mode, and an argument of
 * the wrong type throws ClassCastException.
 */
package app.sellarel.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.IconType
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState as PhonePermissionsState
import kotlin.enums.EnumEntries

/**
 * Mode 0 handles the auto-block-calls switch; mode 1 fills the icon grid.
 */
@OptIn(ExperimentalPermissionsApi::class)
class ProfileActionLambda : (Any?) -> Unit {
    val mode: Int
    val state: Any
    val onPrimaryChange: (Any?) -> Unit
    /**
     * Holds a (Boolean) -> Unit in mode 0 but the selected IconType in mode 1, hence Any and the
     * casts in invoke.
     */
    val onSecondaryChange: Any

    constructor(
        state: PhonePermissionsState,
        onPrimaryChange: (Boolean) -> Unit,
        onSecondaryChange: (Boolean) -> Unit
    ) {
        this.mode = 0
        this.state = state
        @Suppress("UNCHECKED_CAST")
        this.onPrimaryChange = onPrimaryChange as (Any?) -> Unit
        this.onSecondaryChange = onSecondaryChange
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?
    ) {
        when (mode) {
            0 -> {
                val enabled = p1 as Boolean
                val phonePermissionsState = state as PhonePermissionsState
                val onShowRequirePhonePermissionDialogChange = onPrimaryChange
                val onAutoBlockCallsChange = onSecondaryChange as (Boolean) -> Unit
                AnalyticsHolder.getAnalytics().logEvent("profile_blockcall", bundleOf())
                // Enabling without the phone permissions asks for them first
                if (enabled && !(phonePermissionsState.allPermissionsGranted)) {
                    // Only the dialog callback is told true here; the switch callback is not
                    // called, and only the generic profile_blockcall event is logged.
                    onShowRequirePhonePermissionDialogChange.invoke(true)
                } else {
                    if (enabled) {
                        AnalyticsHolder.getAnalytics().logEvent("profile_blockcall_on", bundleOf())
                    } else {
                        AnalyticsHolder.getAnalytics().logEvent("profile_blockcall_off", bundleOf())
                    }
                    // Reached when disabling, whatever the permissions, or when enabling with
                    // every permission granted.
                    onAutoBlockCallsChange.invoke(enabled)
                }
            }

            else -> {
                val scope = p1 as LazyGridScope
                val icons = state as EnumEntries<IconType>
                val selectedIcon = onSecondaryChange as IconType
                val onSelectIcon = onPrimaryChange
                val size = icons.size
                val entries = icons
                // The key and the item content read the same entries by index, so they stay
                // aligned.
                val itemContent = IconGridItem(entries, selectedIcon, onSelectIcon)
                // Enum names are unique, so each item gets a distinct key; with six entries, items
                // asks for indexes 0 to 5.
                scope.items(size, key = { entries[it].name }) { index -> with(itemContent) { Content(index) } }
            }
        }
    }

    constructor(
        icons: EnumEntries<IconType>,
        selectedIcon: IconType,
        onSelectIcon: (IconType?) -> Unit
    ) {
        mode = 1
        this.state = icons
        this.onSecondaryChange = selectedIcon
        @Suppress("UNCHECKED_CAST")
        this.onPrimaryChange = onSelectIcon as (Any?) -> Unit
    }
}
