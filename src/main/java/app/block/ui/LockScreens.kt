/*
 * Connects LockViewModel's state to a lock screen. PermittedAppsScreen collects five flows and
 * passes them down as lambdas rather than values. Inside LockScreenScaffold, the LaunchedEffect
 * blocks read those lambdas through snapshotFlow, so each effect starts once and still sees every
 * change. The effects close the activity when the permitted-apps flag turns true or the remaining
 * time reaches 0. They also report each loaded lock to onTimerFinished. The scaffold owns the two
 * dialog states and shares them with its bottom bar and content, and LockWithProfileRow raises the
 * confirm-exit flag.
 */
package app.block.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.LockWithProfile
import app.ui.compose2.CompositionLocals.LocalActivity
import app.viewmodel.LockViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * Full-width stop button that asks for the exit-confirmation dialog. The click does nothing until
 * the lock has loaded; a lock without a profile has no exit penalty.
 */
@Composable
fun LockWithProfileRow(
    isCircular: Boolean,
    lockWithProfile: () -> LockWithProfile?,
    onShowConfirmExitDialogChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With no keys, the modifier given at first composition is the one kept for the life of this
    // composable.
    val animatedModifier = remember { modifier.animateContentSize() }
    Column(
        modifier = animatedModifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // Calling the lambda here reads the state inside the Row, so only this scope
            // recomposes when the lock changes.
            val lock = lockWithProfile()?.typedLock
            // This is null when the lock or its profile is missing, and it is only used as a
            // remember key below.
            val exitPenaltyValue = lockWithProfile()?.lockProfilesV2?.exitPenaltyValue

            // The click lambda is rebuilt only when the lock or penalty changes. A null
            // lock makes the click a no-op.
            Button(
                onClick = remember(lock, exitPenaltyValue) {
                    { if (lock != null) onShowConfirmExitDialogChange(true) }
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (isCircular) Color(0xFF60636A) else Color.DarkGray,
                    contentColor = Color.White,
                ),
                content = {
                    with(StopButtonContent) { Content() }
                },
            )
        }
    }
}

/**
 * Holds no view model itself; every input arrives as a lambda or callback, so state is read only
 * where it is used.
 */
@Composable
private fun LockScreenScaffold(
    onShowPermittedAppsChange: () -> Boolean,
    lockPeriods: () -> Long,
    lockWithProfile: () -> LockWithProfile?,
    isPreview: () -> Boolean,
    isShowPermittedApps: () -> Boolean,
    onClickPermittedApps: (Long) -> Unit,
    onResetTime: () -> Unit,
    onDismissPermittedAppsTooltip: () -> Unit,
    onTimerFinished: (Boolean, LockWithProfile) -> Unit,
) {
    val activity = LocalActivity.current
    // Dialog state as a (shown, value) pair, starting hidden with no value; both the bottom bar
    // and the content can change it.
    val permittedAppsDialogState = remember { mutableStateOf<Pair<Boolean, Long?>>(Pair(false, null)) }
    // Confirm-exit dialog state, starting hidden with 0; only the content container receives it.
    val confirmExitDialogState = remember { mutableStateOf(Pair(false, 0L)) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val accentColor = Color(0xFF0AB2DF)
    val isDarkTheme = isSystemInDarkTheme()
    // Chosen from the system theme and shared by the top bar and the Scaffold.
    val containerColor = if (isDarkTheme) Color(0xFF1B1E25) else Color(0xFFEDEEF1)

    // snapshotFlow emits the initial false too, but only a true value closes the activity.
    LaunchedEffect(Unit) {
        snapshotFlow { onShowPermittedAppsChange() }.collect { show ->
            if (show) activity.finish()
        }
    }

    // Each distinct non-null lock, including the first one loaded, is reported. isPreview is read
    // inside collect, so a change to it alone triggers nothing.
    LaunchedEffect(Unit) {
        snapshotFlow { lockWithProfile() }.filterNotNull().collect { lock ->
            onTimerFinished(isPreview(), lock)
        }
    }

    // The back press is swallowed so the block screen can't be dismissed.
    BackHandler {}

    // -1 means the time left is not known yet. Only a break whose time has run out closes the screen.
    LaunchedEffect(Unit) {
        // Emits only when the value changes, so finish is requested once each time it becomes 0,
        // including when 0 is the first value.
        snapshotFlow { lockPeriods() }.collect { periods ->
            if (periods == 0L) activity.finish()
        }
    }

    // The lambdas go down unchanged, so each child reads the latest state itself.
    Scaffold(
        topBar = {
            BlockTopAppBar(
                containerColor = containerColor,
                lockWithProfile = lockWithProfile,
                isDarkTheme = isDarkTheme,
            )
        },
        bottomBar = {
            BlockBottomBar(
                permittedAppsDialogState = permittedAppsDialogState,
                lockWithProfile = lockWithProfile,
                isDarkTheme = isDarkTheme,
            )
        },
        containerColor = containerColor,
        content = { innerPadding ->
            BlockScreenContainer(
                innerPadding = innerPadding,
                lockWithProfile = lockWithProfile,
                onTimerFinished = onTimerFinished,
                lifecycleOwner = lifecycleOwner,
                isPreview = isPreview,
                activity = activity,
                isDarkTheme = isDarkTheme,
                accentColor = accentColor,
                isShowPermittedApps = isShowPermittedApps,
                onDismissPermittedAppsTooltip = onDismissPermittedAppsTooltip,
                onResetTime = onResetTime,
                onClickPermittedApps = onClickPermittedApps,
                permittedAppsDialogState = permittedAppsDialogState,
                confirmExitDialogState = confirmExitDialogState,
                lockPeriods = lockPeriods,
            )
        },
    )
}

/**
 * The view model comes from Hilt by default, and its flows supply all of this screen's state.
 */
@Composable
fun PermittedAppsScreen(
    viewModel: LockViewModel = hiltViewModel(),
    onClickPermittedApps: (Long) -> Unit,
) {
    // Lifecycle-aware collection pauses below STARTED, so the values may be stale until the screen
    // is visible again.
    val lockPeriods = viewModel.lockPeriods.collectAsStateWithLifecycle()
    val lockWithProfile = viewModel.lockWithProfile.collectAsStateWithLifecycle()
    val isPreview = viewModel.isPreview.collectAsStateWithLifecycle()
    val isShowPermittedApps = viewModel.isShowPermittedApps.collectAsStateWithLifecycle()
    val onShowPermittedAppsChange = viewModel.onShowPermittedAppsChange.collectAsStateWithLifecycle()

    // Method references send the scaffold's events back to the view model.
    LockScreenScaffold(
        onShowPermittedAppsChange = { onShowPermittedAppsChange.value },
        lockPeriods = { lockPeriods.value },
        lockWithProfile = { lockWithProfile.value },
        isPreview = { isPreview.value },
        isShowPermittedApps = { isShowPermittedApps.value },
        onClickPermittedApps = onClickPermittedApps,
        onResetTime = viewModel::onResetTime,
        onDismissPermittedAppsTooltip = viewModel::onDismissPermittedAppsTooltip,
        onTimerFinished = viewModel::onTimerFinished,
    )
}
