/*
 * Builds the settings list as a function value. An instance is a (LazyListScope) -> Unit, so it
 * can be handed to a lazy list as its content, and invoke adds one keyed item per section. The
 * class keeps no state of its own. Values the sections show are held as lambdas and changes are
 * passed back through callbacks, so it only routes its constructor arguments to the section
 * composables.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.action.DefaultValueProvider

/**
 * Readers such as isLockScreenMode are lambdas rather than values, so each section reads the
 * current value when it calls them, not the value from when this object was built.
 */
class SettingsLazyContent(
    private val onShowSelectLockScreenTypeDialog: DefaultValueProvider,
    private val context: Context,
    private val showAllowNotificationDialog: MutableState<Boolean>,
    private val showRequestDrawOverlayDialog: MutableState<Boolean>,
    private val onClickMyAccount: () -> Unit,
    private val userType: () -> Any?,
    private val onClickPremiumFeature: () -> Unit,
    private val onClickExport: () -> Unit,
    private val isLockScreenMode: () -> Boolean,
    private val dailyRecapEnabled: () -> Boolean,
    private val darkThemeEnabled: () -> Boolean,
    private val onClickDailyAlerts: () -> Unit,
    private val onClickTracking: () -> Unit,
    private val onClickIfttt: () -> Unit,
    private val isIFTTTEndRequestedBefore: () -> Boolean,
    private val onClickTermsOfService: () -> Unit,
    private val onClickPrivacyPolicy: () -> Unit,
    private val onChangeDarkThemeEnabled: (Boolean) -> Unit,
    private val onChangeIsLockScreenMode: (Boolean) -> Unit,
    private val onChangeDailyRecapEnabled: (Boolean) -> Unit,
    private val onChangeIFTTTEndRequestedBefore: (Boolean) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Items appear in the order they are added here. Each key must be unique within the
            // list, because a lazy list rejects a repeated key. The fixed keys let it keep each
            // section's state across recompositions.
            item(key = "myAccount") {
                SettingsItemContent(
                    onClickMyAccount, context
                )
            }

            item(key = "premiumFeature") {
                ListItemContent(
                    userType, onClickPremiumFeature, onClickExport
                )
            }

            item(key = "activation") {
                SettingsItemContent2(
                    isLockScreenMode,
                    dailyRecapEnabled,
                    darkThemeEnabled,
                    onChangeDarkThemeEnabled,
                    onChangeIsLockScreenMode,
                    onChangeDailyRecapEnabled,
                    onShowSelectLockScreenTypeDialog,
                    showAllowNotificationDialog,
                    showRequestDrawOverlayDialog
                )
            }

            item(key = "appSetting") {
                ItemSection(
                    onClickDailyAlerts,
                    onClickTracking,
                    onClickIfttt,
                    isIFTTTEndRequestedBefore,
                    onChangeIFTTTEndRequestedBefore
                )
            }

            item(key = "information") {
                ItemHeader(
                    onClickTermsOfService, onClickPrivacyPolicy
                )
            }

            item(key = "copyrights") {
                Copyrights()
            }
        }
    }
}
