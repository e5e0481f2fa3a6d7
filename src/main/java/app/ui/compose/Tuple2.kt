/*
 * Packs the arguments of one of three composable screens into one restartable lambda, so the
 * runtime can call the screen again with the same arguments. Each public constructor stores a
 * variant number (1 for SettingsScreen, 0 for ChangePasswordScreen, 2 for PermissionSettings) and
 * lays its arguments into the shared untyped slots of the private constructor. invoke switches on
 * that number and casts the slots back to the types the chosen screen expects. Because the slot
 * order differs per variant, a constructor and its branch in invoke must be changed together.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.lockscreen.SelectLockScreenTypeAction
import app.settings.state.SettingsState
import app.settings.ui.PermissionSettings

/**
 * Restart lambda shared by three screens; [variant] selects which one is recomposed.
 */
class Tuple2 private constructor(
    val variant: Int,
    val first: Function0<*>,
    val second: Function0<*>,
    val third: Function0<*>,
    val canChangePassword: Function0<*>,
    val changePasswordState: Function<*>,
    val onPopBackStack: Function<*>,
    val onClickChangePassword: Any,
    val onCurrentPasswordChange: Function<*>,
    val onNewPasswordChange: Any,
    val onNewPasswordForConfirmChange: Function<*>,
    val changedBits: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 1 keeps the argument order. settingsState lands in the onNewPasswordChange slot and
     * the lock-screen dialog action in the onNewPasswordForConfirmChange slot; both are cast back
     * in branch 1.
     */
    constructor(
        onClickMyAccount: Function0<*>,
        onClickTracking: Function0<*>,
        onClickDailyAlerts: Function0<*>,
        onClickIfttt: Function0<*>,
        onClickTermsOfService: Function0<*>,
        onClickPrivacyPolicy: Function0<*>,
        onClickPremiumFeature: Function0<*>,
        onClickExport: Function0<*>,
        settingsState: SettingsState,
        onShowSelectLockScreenTypeDialog: SelectLockScreenTypeAction,
        changedBits: Int
    ) : this(
        1,
        onClickMyAccount,
        onClickTracking,
        onClickDailyAlerts,
        onClickIfttt,
        onClickTermsOfService,
        onClickPrivacyPolicy,
        onClickPremiumFeature,
        onClickExport,
        settingsState,
        onShowSelectLockScreenTypeDialog,
        changedBits
    )

    /**
     * Variant 0 stores onClickChangePassword in the eighth slot, ahead of the three change
     * callbacks. Branch 0 restores the order ChangePasswordScreen takes.
     */
    constructor(
        currentPassword: Function0<*>,
        newPassword: Function0<*>,
        newPasswordForConfirm: Function0<*>,
        canChangePassword: Function0<*>,
        changePasswordState: Function0<*>,
        onPopBackStack: Function0<*>,
        onCurrentPasswordChange: Function1<*, *>,
        onNewPasswordChange: Function1<*, *>,
        onNewPasswordForConfirmChange: Function1<*, *>,
        onClickChangePassword: Function0<*>,
        changedBits: Int
    ) : this(
        0,
        currentPassword,
        newPassword,
        newPasswordForConfirm,
        canChangePassword,
        changePasswordState,
        onPopBackStack,
        onClickChangePassword,
        onCurrentPasswordChange,
        onNewPasswordChange,
        onNewPasswordForConfirmChange,
        changedBits
    )

    /**
     * Variant 2 reorders its arguments: the lock-screen action goes to canChangePassword, the two
     * dialog callbacks to changePasswordState and onPopBackStack, modifier to
     * onClickChangePassword, and the three toggle callbacks to the last three slots.
     */
    constructor(
        isLockScreenMode: Function0<*>,
        dailyRecapEnabled: Function0<*>,
        darkThemeEnabled: Function0<*>,
        onChangeDarkThemeEnabled: Function1<*, *>,
        onChangeIsLockScreenMode: Function1<*, *>,
        onChangeDailyRecapEnabled: Function1<*, *>,
        onShowAllowNotificationDialogChange: Function1<*, *>,
        onShowRequestDrawOverlayDialog: Function1<*, *>,
        onShowSelectLockScreenTypeDialog: SelectLockScreenTypeAction,
        modifier: Modifier,
        changedBits: Int
    ) : this(
        2,
        isLockScreenMode,
        dailyRecapEnabled,
        darkThemeEnabled,
        onShowSelectLockScreenTypeDialog,
        onShowAllowNotificationDialogChange,
        onShowRequestDrawOverlayDialog,
        modifier,
        onChangeDarkThemeEnabled,
        onChangeIsLockScreenMode,
        onChangeDailyRecapEnabled,
        changedBits
    )

    override fun invoke(
        composer: Composer,
        param: Int
    ) {
        // 0 and 1 pick their screens. Every other value falls to PermissionSettings, which only
        // the third constructor sets up correctly.
        when (variant) {
            0 -> {
                // The stored flags get their lowest bit set and pass through updateChangedFlags.
                // The screen is called with the flags from its first composition plus that bit.
                ChangePasswordScreen(
                    first,
                    second,
                    third,
                    canChangePassword,
                    changePasswordState as Function0<*>,
                    onPopBackStack as Function0<*>,
                    onCurrentPasswordChange as Function1<*, *>,
                    onNewPasswordChange as Function1<*, *>,
                    onNewPasswordForConfirmChange as Function1<*, *>,
                    onClickChangePassword as Function0<*>,
                    composer,
                    updateChangedFlags(changedBits or 1)
                )
            }
            1 -> {
                // This slot holds the SelectLockScreenTypeAction from the first constructor. It is
                // viewed as a function here and cast back to the action type in the call.
                val onShowSelectLockScreenTypeDialog = onNewPasswordForConfirmChange as Function0<*>
                val flags = updateChangedFlags(changedBits or 1)
                SettingsScreen(
                    first,
                    second,
                    third,
                    canChangePassword,
                    changePasswordState as Function0<*>,
                    onPopBackStack as Function0<*>,
                    onClickChangePassword as Function0<*>,
                    onCurrentPasswordChange as Function0<*>,
                    onNewPasswordChange as SettingsState,
                    onShowSelectLockScreenTypeDialog as SelectLockScreenTypeAction,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = updateChangedFlags(changedBits or 1)
                // The arguments come back in the third constructor's parameter order: the three
                // providers, the three toggle callbacks, the two dialog callbacks, the lock-screen
                // action, then the modifier.
                PermissionSettings(
                    first,
                    second,
                    third,
                    onCurrentPasswordChange as Function1<*, *>,
                    onNewPasswordChange as Function1<*, *>,
                    onNewPasswordForConfirmChange as Function1<*, *>,
                    changePasswordState as Function1<*, *>,
                    onPopBackStack as Function1<*, *>,
                    canChangePassword as SelectLockScreenTypeAction,
                    onClickChangePassword as Modifier,
                    composer,
                    flags
                )
            }
        }
    }

}
