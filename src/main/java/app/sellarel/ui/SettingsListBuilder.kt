/*
 * Builds the settings screen as a lazy list: an instance acts as a function over LazyListScope and
 * appends twelve items in a fixed order. Each item wraps an item-content class and invokes it with
 * that item's LazyItemScope. Values arrive as lambdas or State so each item reads them inside its
 * own composition. Edits leave through the on...Change callbacks rather than being stored here.
 * Most items get isLocked as their isDarkTheme flag.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.model.SellaRel
import app.permissions.PhonePermissionsState

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed directly wherever a LazyColumn
 * content block is expected.
 */
class SettingsListBuilder(
    private val phonePermissionsState: PhonePermissionsState,
    private val context: Context,
    private val isValidTitle: State<Boolean>,
    private val filteredItems: State<List<InstalledApp>>,
    private val titleInput: SellaRel,
    private val profileIcon: () -> ProfileIcon?,
    private val title: () -> String,
    private val permittedApps: () -> Set<InstalledApp>,
    private val stopNotifications: () -> Boolean,
    private val autoBlockCalls: () -> Boolean,
    private val isPaidUser: () -> Boolean,
    private val allowEditPermittedApps: () -> Boolean,
    private val showNumberPicker: () -> Boolean,
    private val exitPenaltyValue: () -> Int,
    private val onClickSelectIcon: (Boolean) -> Unit,
    private val onTitleChange: (String) -> Unit,
    private val onClickSelectPermittedApps: (Boolean) -> Unit,
    private val onShowRequireNotificationListenerPermissionDialogChange: (Boolean) -> Unit,
    private val onStopNotificationsChange: (Boolean) -> Unit,
    private val onShowRequirePhonePermissionDialogChange: (Boolean) -> Unit,
    private val onAutoBlockCallsChange: (Boolean) -> Unit,
    private val onAllowEditPermittedAppsChange: (Boolean) -> Unit,
    private val onShowNumberPickerChange: (Boolean) -> Unit,
    private val onExitPenaltyValueChange: (Int) -> Unit,
    private val isLocked: Boolean,
) : (LazyListScope) -> Unit {

    /**
     * lazyListScope is the receiver, so each item call registers into that list; inside each item
     * block, this is the LazyItemScope handed to the content's invoke.
     */
    override fun invoke(
        lazyListScope: LazyListScope
    ): Unit = lazyListScope.run {
        // Keyed items keep their identity across recompositions even if rows are added or removed,
        // while unkeyed items fall back to position. contentType lets Compose reuse compositions
        // between items of the same type.
        item(key = "icon", contentType = "Icon") {
            ProfileIconItem(
                profileIcon = profileIcon,
                isDarkTheme = isLocked,
                onClickSelectIcon = onClickSelectIcon
            ).invoke(this)
        }
        // isValidTitle is passed on as State rather than a plain Boolean, so the field can follow
        // validation changes without this builder being recreated.
        item(key = "title", contentType = "Title") {
            ValueTextFieldItem(
                value = title,
                onQueryChange = onTitleChange,
                isError = isValidTitle,
                item = titleInput
            ).invoke(this)
        }
        item { SpacerItem(isLocked).invoke(this) }
        item(key = "permittedApps", contentType = "PermittedApps") {
            ListItemRow(
                onClickSelectPermittedApps = onClickSelectPermittedApps,
                permittedApps = permittedApps,
                context = context,
                filteredItems = filteredItems,
                isDarkTheme = isLocked
            ).invoke(this)
        }
        item { SectionHeaderItem(isLocked).invoke(this) }
        item {
            ToggleIconItem(
                stopNotifications = stopNotifications,
                context = context,
                onShowRequireNotificationListenerPermissionDialogChange = onShowRequireNotificationListenerPermissionDialogChange,
                onStopNotificationsChange = onStopNotificationsChange,
                isDarkTheme = isLocked
            ).invoke(this)
        }
        item { ListDividerItemAlt(isLocked).invoke(this) }
        // The phone permission state and the dialog callback go to the call-blocking toggle along
        // with its change callback; this builder does no permission check of its own.
        item {
            ToggleItemContent(
                autoBlockCalls = autoBlockCalls,
                phonePermissionsState = phonePermissionsState,
                onShowRequirePhonePermissionDialogChange = onShowRequirePhonePermissionDialogChange,
                onAutoBlockCallsChange = onAutoBlockCallsChange,
                isDarkTheme = isLocked
            ).invoke(this)
        }
        item { TextItemContent(isLocked).invoke(this) }
        // isPaidUser is passed under the parameter name profileIcon, and ToggleListItem uses that
        // getter as the enabled flag of its toggle.
        item(key = "editPermittedApps", contentType = "EditPermittedApps") {
            ToggleListItem(
                profileIcon = isPaidUser,
                permittedAppsState = allowEditPermittedApps,
                onAllowEditPermittedAppsChange = onAllowEditPermittedAppsChange,
                isDarkTheme = isLocked
            ).invoke(this)
        }
        item { DividerItem(isLocked).invoke(this) }
        // Exit penalty and number-picker visibility each come in as a getter and go out as a
        // callback, so the picker's open state lives with the caller.
        item {
            ScheduledAppItem(
                isPaidUser = isPaidUser,
                showNumberPicker = showNumberPicker,
                onShowNumberPickerChange = onShowNumberPickerChange,
                exitPenaltyValue = exitPenaltyValue,
                onExitPenaltyValueChange = onExitPenaltyValueChange,
                isDarkTheme = isLocked
            ).invoke(this)
        }
}}
