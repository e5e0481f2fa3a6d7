/*
 * Builds the settings screen in two layers. SettingsRoute turns five flows of an AlarmViewModel
 * into lifecycle-aware state. It passes that state down as lambdas, together with the view model's
 * change handlers and the caller's navigation callbacks. SettingsScaffold adds two local flags, a
 * one-time effect and the scaffold, then forwards everything to SettingsContent. Because values
 * travel as lambdas, each state is read only where its lambda is invoked.
 */
package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.DefaultValueProvider
import app.viewmodel.AlarmViewModel

/**
 * Reads none of the value lambdas itself. Every parameter is handed unchanged to SettingsContent.
 */
@Composable
fun SettingsScaffold(
    isLockScreenMode: () -> Boolean,
    dailyRecapEnabled: () -> Boolean,
    darkThemeEnabled: () -> Boolean,
    userType: () -> UserType,
    isIFTTTEndRequestedBefore: () -> Boolean,
    onChangeDarkThemeEnabled: (Boolean) -> Unit,
    onChangeIsLockScreenMode: (Boolean) -> Unit,
    onChangeDailyRecapEnabled: (Boolean) -> Unit,
    onChangeIFTTTEndRequestedBefore: (Boolean) -> Unit,
    onClickMyAccount: () -> Unit,
    onClickTracking: () -> Unit,
    onClickDailyAlerts: () -> Unit,
    onClickIfttt: () -> Unit,
    onClickTermsOfService: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickPremiumFeature: () -> Unit,
    onClickExport: () -> Unit,
    onShowSelectLockScreenTypeDialog: DefaultValueProvider,
)
{
    // The context comes from the composition and is only passed on, so SettingsContent does not
    // look it up again.
    val context = LocalContext.current
    // Both flags start false and are remembered, so they survive recomposition but reset when this
    // composable leaves the composition. SettingsContent gets the MutableState objects themselves
    // and can flip them.
    val isLockDialogVisible = remember { mutableStateOf(false) }
    val isBannerVisible = remember { mutableStateOf(false) }

    // Keyed on Unit, so the Counters(2, null) block starts once when the scaffold enters the
    // composition and is not restarted by recomposition. It is cancelled when the scaffold leaves.
    LaunchedEffect(Unit, Counters(2, null))

    // Content insets are the union of the status bar and display cutout insets. The scaffold turns
    // them into the paddingValues handed to SettingsContent.
    Scaffold(
        topBar = { SettingsTopBar() },
        contentWindowInsets = WindowInsets.statusBars.union(
            WindowInsets.displayCutout
        )
    ) { paddingValues ->
        SettingsContent(
            paddingValues = paddingValues,
            onShowSelectLockScreenTypeDialog = onShowSelectLockScreenTypeDialog,
            context = context,
            isLockDialogVisible = isLockDialogVisible,
            isBannerVisible = isBannerVisible,
            onClickMyAccount = onClickMyAccount,
            userType = userType,
            onClickPremiumFeature = onClickPremiumFeature,
            onClickExport = onClickExport,
            isLockScreenMode = isLockScreenMode,
            dailyRecapEnabled = dailyRecapEnabled,
            darkThemeEnabled = darkThemeEnabled,
            onClickDailyAlerts = onClickDailyAlerts,
            onClickTracking = onClickTracking,
            onClickIfttt = onClickIfttt,
            isIFTTTEndRequestedBefore = isIFTTTEndRequestedBefore,
            onClickTermsOfService = onClickTermsOfService,
            onClickPrivacyPolicy = onClickPrivacyPolicy,
            onChangeDarkThemeEnabled = onChangeDarkThemeEnabled,
            onChangeIsLockScreenMode = onChangeIsLockScreenMode,
            onChangeDailyRecapEnabled = onChangeDailyRecapEnabled,
            onChangeIFTTTEndRequestedBefore = onChangeIFTTTEndRequestedBefore
        )
    }
}

/**
 * viewModel defaults to an AlarmViewModel from Hilt, so callers normally pass only navigation
 * callbacks and the lock screen dialog provider. A caller can also pass its own instance.
 */
@Composable
fun SettingsRoute(
    onClickMyAccount: () -> Unit,
    onClickTracking: () -> Unit,
    onClickDailyAlerts: () -> Unit,
    onClickIfttt: () -> Unit,
    onClickTermsOfService: () -> Unit,
    onClickPrivacyPolicy: () -> Unit,
    onClickPremiumFeature: () -> Unit,
    onClickExport: () -> Unit,
    viewModel: AlarmViewModel = hiltViewModel(),
    onShowSelectLockScreenTypeDialog: DefaultValueProvider,
)
{
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. While
    // stopped, each state keeps its last value.
    val stateFlow = viewModel.alarmFlow
        .collectAsStateWithLifecycle()
    val stateFlow2 = viewModel.soundFlow
        .collectAsStateWithLifecycle()
    val stateFlow3 = viewModel.vibrationFlow
        .collectAsStateWithLifecycle()
    val stateFlow4 = viewModel.snoozeFlow
        .collectAsStateWithLifecycle()
    val stateFlow5 = viewModel.reminderFlow
        .collectAsStateWithLifecycle()
    // The mapping runs: isLockScreenMode reads alarmFlow, dailyRecapEnabled reads soundFlow,
    // darkThemeEnabled reads vibrationFlow, userType reads snoozeFlow and
    // isIFTTTEndRequestedBefore reads reminderFlow. The change handlers are method references
    // bound to the same view model, so a toggle updates the view model and returns through these
    // flows.
    SettingsScaffold(
        isLockScreenMode = { stateFlow.value },
        dailyRecapEnabled = { stateFlow2.value },
        darkThemeEnabled = { stateFlow3.value },
        userType = { stateFlow4.value },
        isIFTTTEndRequestedBefore = { stateFlow5.value },
        onChangeDarkThemeEnabled = viewModel::onChangeDarkThemeEnabled,
        onChangeIsLockScreenMode = viewModel::onChangeIsLockScreenMode,
        onChangeDailyRecapEnabled = viewModel::onChangeDailyRecapEnabled,
        onChangeIFTTTEndRequestedBefore = viewModel::onChangeIFTTTEndRequestedBefore,
        onClickMyAccount = onClickMyAccount,
        onClickTracking = onClickTracking,
        onClickDailyAlerts = onClickDailyAlerts,
        onClickIfttt = onClickIfttt,
        onClickTermsOfService = onClickTermsOfService,
        onClickPrivacyPolicy = onClickPrivacyPolicy,
        onClickPremiumFeature = onClickPremiumFeature,
        onClickExport = onClickExport,
        onShowSelectLockScreenTypeDialog = onShowSelectLockScreenTypeDialog,
    )
}
