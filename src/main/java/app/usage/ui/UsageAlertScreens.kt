/*
 * Builds the app usage screen with its statistics, usage alerts and snackbar prompts.
 * showQualityTimeScreen turns the view model's flows into state and passes it to
 * showUsageAlertsScaffold as getter lambdas, along with view-model method references. The scaffold
 * shares one SnackbarHostState among three prompt composables and ScreenContent. It also hands
 * ScreenContent the pending-alert and awaiting-permission state, then reads that state back on
 * resume to finish a save after the user returns from the overlay permission settings.
 */
package app.usage.ui

import android.provider.Settings
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.compose2.showTrackingSnackbar as showTrackingAllowedPrompt
import app.viewmodel.AppUsageViewModel
import app.model.Period
import app.model.UsageAlert as QTUsageAlert
import app.lock.model.Category
import app.viewmodel.UsageQuery as NetUsageStats
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/** The app's usage screen (its statistics, its usage alert) and its snackbar prompts. */
object UsageAlertScreens {
/**
 * Keeps the last known overlay permission and compares it with the current one on each resume.
 * Only a change from granted to denied passes the current alert to onChangeEnablement and shows a
 * snackbar, while a change to granted just updates the stored value. Because the starting value is
 * read at first composition, a denial that already exists when the screen first opens is not
 * reported.
 */
@Composable
fun showOverlayPermissionPrompt(
    usageAlert: () -> QTUsageAlert?,
    onChangeEnablement: (QTUsageAlert) -> Unit,
    snackbarState: SnackbarHostState,
) {
    val context = LocalContext.current
    // Uses remember rather than rememberSaveable, so the value is read again from Settings
    // whenever the composable is recreated.
    val hasOverlayPermission = remember { mutableStateOf(Settings.canDrawOverlays(context)) }
    val overlayPermissionMessage = stringResource(2131951791)
    // The resume block cannot suspend, and showSnackbar suspends until the snackbar is dismissed,
    // so the snackbar is launched in this scope.
    val coroutineScope = rememberCoroutineScope()

    // Re-checks the overlay permission every time the screen is resumed.
    LifecycleResumeEffect(coroutineScope) {
        val canDrawOverlays = Settings.canDrawOverlays(context)
        // Example: the stored value is true and the user revoked the permission while away, so the
        // check returns false, the stored value becomes false, and the prompt follows.
        if (canDrawOverlays != hasOverlayPermission.value) {
            hasOverlayPermission.value = canDrawOverlays
            if (!canDrawOverlays) {
                // When there is no current alert, only the snackbar is shown.
                usageAlert()?.let { onChangeEnablement(it) }
                coroutineScope.launch {
                    snackbarState.showSnackbar(overlayPermissionMessage)
                }
            }
        }
        // LifecycleResumeEffect requires a pause-or-dispose block, and nothing here needs undoing.
        onPauseOrDispose { }
    }
}

/**
 * Prompts the user to allow tracking while the app is excluded from it. The snackbar's action
 * passes the package name to onClickAllowTracking.
 */
@Composable
fun showTrackingConfirmation(
    excludedFromTracking: () -> Boolean,
    snackbarState: SnackbarHostState,
    onClickAllowTracking: (String) -> Unit,
    packageName: () -> String?,
) {
    val message = stringResource(2131952228)
    val actionLabel = stringResource(2131952227)
    // The key is the value read now, so the effect restarts each time the exclusion flips. A flip
    // back to false cancels the pending showSnackbar call.
    LaunchedEffect(excludedFromTracking()) {
        if (excludedFromTracking()) {
            val result = snackbarState.showSnackbar(
                message = message,
                actionLabel = actionLabel,
            )
            // A dismissal without the action does nothing, and a null package name skips the
            // callback.
            if (result == SnackbarResult.ActionPerformed) {
                packageName()?.let { onClickAllowTracking(it) }
            }
        }
    }
}

/**
 * Hosts the usage screen: it registers the snackbar prompts, owns the UI state that ScreenContent
 * mutates, and finishes saving an alert that was deferred for the overlay permission.
 */
@Composable
fun showUsageAlertsScaffold(
    usageAlertsPaged: LazyPagingItems<*>,
    allCategories: ImmutableList<Category>,
    selectableCategories: ImmutableList<Category>,
    currentPeriod: () -> Period,
    usageStats: () -> NetUsageStats?,
    packageName: () -> String?,
    appName: () -> String?,
    excludedFromTracking: () -> Boolean,
    usageAlert: () -> QTUsageAlert?,
    isTrackingAllowed: () -> Boolean,
    onPeriodChange: (Period) -> Unit,
    onCategoryChange: (Category) -> Unit,
    onPopBackStack: () -> Unit,
    onExcludeFromTracking: (String) -> Unit,
    onClickAllowTracking: (String) -> Unit,
    onSaveUsageAlert: (QTUsageAlert) -> Unit,
    onChangeEnablement: (QTUsageAlert) -> Unit,
    onDeleteUsageAlert: (QTUsageAlert) -> Unit,
    onClickDailyAlerts: () -> Unit,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    onSetAppUsaged: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Every prompt and the content post to this one host, which shows one snackbar at a time and
    // queues the others.
    val snackbarState = remember { SnackbarHostState() }
    val overlayPermissionMessage = stringResource(2131951791)
    val labelStyle = MaterialTheme.typography.labelMedium
    val accentColor = Color(0xFF0AB2DF)
    // This state and the two alert holders below use remember, so they are lost on configuration
    // change, while the two menu flags use rememberSaveable and survive it.
    val isAwaitingOverlayPermission = remember { mutableStateOf(false) }
    val categoryMenuExpanded = rememberSaveable { mutableStateOf(false) }
    val periodMenuExpanded = rememberSaveable { mutableStateOf(false) }
    val showUsageAlertEditor = remember { mutableStateOf(false) }
    val usageAlertToSave = remember { mutableStateOf<QTUsageAlert?>(null) }
    val selectedUsageAlert = remember { mutableStateOf<QTUsageAlert?>(null) }

    // Once back from the overlay permission settings, saves the pending usage alert or reports the missing permission.
    LifecycleResumeEffect(coroutineScope) {
        if (isAwaitingOverlayPermission.value) {
            isAwaitingOverlayPermission.value = false
            // A freshly edited alert takes precedence over the selected one. If both are set,
            // usageAlertToSave is saved, and both are cleared afterwards.
            val pendingAlert = usageAlertToSave.value ?: selectedUsageAlert.value
            // If the permission is still missing, the pending alerts are kept, but the flag is
            // already cleared, so a later resume does not retry unless the flag is set again.
            if (!Settings.canDrawOverlays(context)) {
                coroutineScope.launch {
                    snackbarState.showSnackbar(overlayPermissionMessage)
                }
            } else if (pendingAlert != null) {
                onSaveUsageAlert(pendingAlert)
                usageAlertToSave.value = null
                selectedUsageAlert.value = null
            }
        }
        onPauseOrDispose { }
    }

    // Each prompt registers its own effects and shares the same snackbar host.
    showTrackingConfirmation(
        excludedFromTracking = excludedFromTracking,
        snackbarState = snackbarState,
        onClickAllowTracking = onClickAllowTracking,
        packageName = packageName
    )
    showOverlayPermissionPrompt(
        usageAlert = usageAlert,
        onChangeEnablement = onChangeEnablement,
        snackbarState = snackbarState,
    )
    // This prompt comes from the imported showTrackingSnackbar, called under a local alias.
    showTrackingAllowedPrompt(
        snackbarState,
        isTrackingAllowed,
        onChangeTrackingAllowed
    )

    // In dark theme the container uses a fixed color instead of the theme background.
    val containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else MaterialTheme.colorScheme.background

    // Since contentWindowInsets is set to the status bars, scaffoldPadding includes the status bar
    // inset plus the top bar height, and ScreenContent applies it through its modifier.
    Scaffold(
        topBar = {
            UsageAlertsTopBar(
                onPopBackStack = onPopBackStack,
                context = context,
                packageName = packageName,
                appName = appName,
                onClickDailyAlerts = onClickDailyAlerts,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarState)
        },
        containerColor = containerColor,
        contentWindowInsets = WindowInsets.statusBars,
        content = { scaffoldPadding ->
            ScreenContent(
                modifier = Modifier.padding(scaffoldPadding),
                periodMenuExpanded = periodMenuExpanded,
                allCategories = allCategories,
                currentPeriod = currentPeriod,
                onPeriodChange = onPeriodChange,
                categoryMenuExpanded = categoryMenuExpanded,
                usageStats = usageStats,
                selectableCategories = selectableCategories,
                onCategoryChange = onCategoryChange,
                usageAlertsPaged = usageAlertsPaged,
                context = context,
                coroutineScope = coroutineScope,
                labelStyle = labelStyle,
                accentColor = accentColor,
                usageAlert = usageAlert,
                onChangeEnablement = onChangeEnablement,
                overlayPermissionMessage = overlayPermissionMessage,
                onSetAppUsaged = onSetAppUsaged,
                onDeleteUsageAlert = onDeleteUsageAlert,
                packageName = packageName,
                onSaveUsageAlert = onSaveUsageAlert,
                isAwaitingOverlayPermission = isAwaitingOverlayPermission,
                usageAlertToSave = usageAlertToSave,
                showUsageAlertEditor = showUsageAlertEditor,
                snackbarState = snackbarState,
                selectedUsageAlert = selectedUsageAlert,
                onExcludeFromTracking = onExcludeFromTracking,
            )
        },
    )
}

/**
 * Entry point of the screen. By default the view model comes from Hilt. Each flow is collected
 * only while the lifecycle is at least started.
 */
@JvmStatic
@Composable
fun showQualityTimeScreen(
    onPopBackStack: () -> Unit,
    viewModelHolder: AppUsageViewModel = hiltViewModel(),
    onClickDailyAlerts: () -> Unit,
) {
    val viewModel = viewModelHolder
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentPeriod = viewModel.currentPeriod.collectAsStateWithLifecycle()
    val usageStats = viewModel.usageStats.collectAsStateWithLifecycle()
    val packageName = viewModel.packageName.collectAsStateWithLifecycle()
    val appName = viewModel.appName.collectAsStateWithLifecycle()
    // This flow and usageAlert are collected with an explicit initial value, so they read false
    // and null until their first emission.
    val excludedFromTracking = viewModel.excludedFromTracking.collectAsStateWithLifecycle(initialValue = false)

    // Keyed on the lifecycle owner so that the wrapped flow stays the same instance across
    // recompositions. A new instance would restart paging collection.
    val usageAlertsPaged = remember(lifecycleOwner) {
        viewModel.usageAlertsPaged.flowWithLifecycle(lifecycleOwner.lifecycle)
    }.collectAsLazyPagingItems()
    val usageAlert = viewModel.usageAlert.collectAsStateWithLifecycle(initialValue = null)
    val isTrackingAllowed = viewModel.isTrackingAllowed.collectAsStateWithLifecycle()
    // Both category lists are copied into new immutable lists on every recomposition of this
    // function.
    val allCategories = viewModel.allCategories.toList().toImmutableList()
    val selectableCategories = viewModel.selectableCategories.toList().toImmutableList()

    // State is passed as lambdas, so each value is read only where a lambda is invoked, and only
    // those readers recompose when it changes.
    showUsageAlertsScaffold(
        usageAlertsPaged,
        allCategories,
        selectableCategories,
        { currentPeriod.value },
        { usageStats.value },
        { packageName.value },
        { appName.value },
        { excludedFromTracking.value },
        { usageAlert.value },
        { isTrackingAllowed.value },
        viewModel::onPeriodChange,
        viewModel::onCategoryChange,
        onPopBackStack,
        viewModel::onExcludeFromTracking,
        viewModel::onAllowTracking,
        viewModel::onSaveUsageAlert,
        viewModel::onChangeEnablement,
        viewModel::onDeleteUsageAlert,
        onClickDailyAlerts,
        viewModel::onChangeTrackingAllowed,
        viewModel::setAppUsaged,
    )
}
}
