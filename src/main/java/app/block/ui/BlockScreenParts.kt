package app.block.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import app.R
import app.model.ImmediateLock
import app.model.LockWithProfile
import kotlinx.coroutines.delay

// The block screen's three parts that LockScreenScaffold names. Its fuller body, BottomBarContent
// (timer ring, dial and profile buttons, exit-penalty dialog), stays out of the build.

/** The break profile's name over the block screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BlockTopAppBar(containerColor: Color, lockWithProfile: () -> LockWithProfile?, isDarkTheme: Boolean) {
    CenterAlignedTopAppBar(
        title = { Text(lockWithProfile()?.lockProfilesV2?.name ?: "") },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor),
    )
}

/** The stop button; it opens the exit confirmation (the first flag of permittedAppsDialogState). */
@Composable
internal fun BlockBottomBar(
    permittedAppsDialogState: MutableState<Pair<Boolean, Long?>>,
    lockWithProfile: () -> LockWithProfile?,
    isDarkTheme: Boolean,
) {
    LockWithProfileRow(
        isCircular = isDarkTheme,
        lockWithProfile = lockWithProfile,
        onShowConfirmExitDialogChange = { permittedAppsDialogState.value = permittedAppsDialogState.value.copy(first = it) },
    )
}

/**
 * The permitted apps of the break's profile, the reset of a break's time and the exit confirmation;
 * a profile with an exit penalty ends the break only after its time has passed with the screen open.
 */
@Composable
internal fun BlockScreenContainer(
    innerPadding: PaddingValues,
    lockWithProfile: () -> LockWithProfile?,
    onTimerFinished: (Boolean, LockWithProfile) -> Unit,
    lifecycleOwner: LifecycleOwner,
    isPreview: () -> Boolean,
    activity: ComponentActivity,
    isDarkTheme: Boolean,
    accentColor: Color,
    isShowPermittedApps: () -> Boolean,
    onDismissPermittedAppsTooltip: () -> Unit,
    onResetTime: () -> Unit,
    onClickPermittedApps: (Long) -> Unit,
    permittedAppsDialogState: MutableState<Pair<Boolean, Long?>>,
    confirmExitDialogState: MutableState<Pair<Boolean, Long>>,
) {
    val lock = lockWithProfile() ?: return
    Column(
        modifier = Modifier.fillMaxSize().padding(innerPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        lock.lockProfilesV2?.id?.let { sellaRelId ->
            Button(onClick = { onDismissPermittedAppsTooltip(); onClickPermittedApps(sellaRelId) }) { Text("Permitted apps") }
        }
        if (lock.typedLock is ImmediateLock) {
            TextButton(onClick = onResetTime) { Text("Restart") }
        }
    }
    if (permittedAppsDialogState.value.first) {
        val close = { permittedAppsDialogState.value = permittedAppsDialogState.value.copy(first = false) }
        AlertDialog(
            onDismissRequest = close,
            title = { Text("End the break?") },
            confirmButton = {
                TextButton(onClick = {
                    close()
                    val penalty = lock.lockProfilesV2?.takeIf { it.exitPenalty }?.exitPenaltyValue ?: 0L
                    if (penalty > 0L) confirmExitDialogState.value = Pair(true, penalty) else onTimerFinished(true, lock)
                }) { Text("End") }
            },
            dismissButton = { TextButton(onClick = close) { Text("Stay") } },
        )
    }
    if (confirmExitDialogState.value.first) {
        val cancel = { confirmExitDialogState.value = Pair(false, 0L) }
        var left by remember { mutableLongStateOf(confirmExitDialogState.value.second) }
        LaunchedEffect(Unit) {
            while (left > 0L) {
                delay(1_000L)
                left -= 1_000L
            }
            cancel()
            onTimerFinished(true, lock)
        }
        // Leaving the screen starts the penalty over.
        LifecycleEventEffect(Lifecycle.Event.ON_STOP, lifecycleOwner) { cancel() }
        AlertDialog(
            onDismissRequest = cancel,
            title = { Text(stringResource(R.string.manual_exit_penalty_lbl)) },
            text = { Text("${(left + 999L) / 1_000L} s") },
            confirmButton = {},
            dismissButton = { TextButton(onClick = cancel) { Text("Stay") } },
        )
    }
}
