/*
 * Holds every argument of one SettingsScaffold call, plus two flag words, as a function of
 * (Composer, Int), so that call can be repeated with the same values. The file-level suppression
 * lets it reach updateChangedFlags, which is internal to the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs the settings scaffold on recomposition with the captured arguments and changed flags.
class SettingsContentLambda(
    val isLockScreenMode: () -> Boolean,
    val dailyRecapEnabled: () -> Boolean,
    val darkThemeEnabled: () -> Boolean,
    val userType: () -> Any?,
    val isIFTTTEndRequestedBefore: () -> Boolean,
    val onChangeDarkThemeEnabled: (Boolean) -> Unit,
    val onChangeIsLockScreenMode: (Boolean) -> Unit,
    val onChangeDailyRecapEnabled: (Boolean) -> Unit,
    val onChangeIFTTTEndRequestedBefore: (Boolean) -> Unit,
    val onClickMyAccount: () -> Unit,
    val onClickTracking: () -> Unit,
    val onClickDailyAlerts: () -> Unit,
    val onClickIfttt: () -> Unit,
    val onClickTermsOfService: () -> Unit,
    val onClickPrivacyPolicy: () -> Unit,
    val onClickPremiumFeature: () -> Unit,
    val onClickExport: () -> Unit,
    val onShowSelectLockScreenTypeDialog: () -> Unit,
    val changed: Int,
    val changed1: Int
) : (Composer, Int) -> Unit {
    /**
     * The changedFlags argument is ignored: the flags always come from the stored changed and
     * changed1 fields.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The first flag word gets its lowest bit set before going through updateChangedFlags (for
        // example 0b0110 becomes 0b0111). changed1 passes through without that bit.
        SettingsScreenKt.SettingsScaffold(
            isLockScreenMode,
            dailyRecapEnabled,
            darkThemeEnabled,
            userType,
            isIFTTTEndRequestedBefore,
            onChangeDarkThemeEnabled,
            onChangeIsLockScreenMode,
            onChangeDailyRecapEnabled,
            onChangeIFTTTEndRequestedBefore,
            onClickMyAccount,
            onClickTracking,
            onClickDailyAlerts,
            onClickIfttt,
            onClickTermsOfService,
            onClickPrivacyPolicy,
            onClickPremiumFeature,
            onClickExport,
            onShowSelectLockScreenTypeDialog,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
