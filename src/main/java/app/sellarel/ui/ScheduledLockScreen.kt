/*
 * Builds a Compose editor for one scheduled lock and connects it to a Hilt view model. The public
 * route collects the view model's flows into state and passes them down as provider lambdas and
 * callbacks to the private content composable. The content lays out a scaffold and, depending on
 * state, also shows a time picker dialog, a blocking progress dialog and a bottom sheet for
 * choosing a lock profile. Whether the time picker is open, and whether it edits the start or the
 * end, is kept in route-local state as a Pair. Times are handled as minutes and split into hours
 * and minutes for the picker.
 */
package app.sellarel.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.LockProfilesV2
import app.model.ScheduledLock
import app.ui.compose2.BreakMode
import app.ui.compose2.CounterState
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.CompositionLocals.LocalActivity
import app.viewmodel.ScheduleViewModel2

/**
 * The schedule-lock editor screen: scaffold with top bar, bottom bar and body, the time picker
 * dialog, a non-dismissable dialog and the change-profile bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScheduledLockContent(
    onPopBackStack: () -> Unit,
    onClickSave: () -> Unit,
    defaultsProvider: () -> app.ui.compose2.UiState,
    closeScreenProvider: () -> Boolean,
    startTimeProvider: () -> Long,
    endTimeProvider: () -> Long,
    daysOfWeekProvider: () -> androidx.compose.runtime.snapshots.SnapshotStateList<java.time.DayOfWeek>,
    sellaRelProvider: () -> LockProfilesV2?,
    scheduledLock: ScheduledLock?,
    lockProfiles: LazyPagingItems<LockProfilesV2>,
    scheduledBreakProvider: () -> Pair<Boolean, BreakMode?>,
    onStartTimeChange: (Long) -> Unit,
    onEndTimeChange: (Long) -> Unit,
    onDeleteClick: (ScheduledLock) -> Unit,
    onShowTimePickerDialogChange: (Pair<Boolean, BreakMode?>) -> Unit,
    onNewSellaRelSelected: (LockProfilesV2) -> Unit,
) {
    // The hosting activity must be a ComponentActivity, or this cast throws; the activity is then
    // handed to the bottom bar.
    val activity = LocalActivity.current as ComponentActivity
    // One remembered snackbar host is shared by the bottom bar and handleDefaults, so messages
    // from either show in the same place.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Set to true by the body's change-profile click and back to false when the sheet dismisses;
    // it lives only in this composable.
    var showSheet by remember { mutableStateOf(false) }
    val darkTheme = isSystemInDarkTheme()

    // The three effects are keyed on Unit, so each starts once when the content enters composition
    // and does not restart on recomposition. They run in separate coroutines that are cancelled
    // when the content leaves composition.
    LaunchedEffect(Unit) {
        onScheduledLockScreenOpened()
    }
    LaunchedEffect(Unit) {
        // Passing the provider rather than a value lets the suspending code read the latest
        // closeScreen state each time it looks.
        closeScreenWhenRequested(closeScreenProvider, onPopBackStack)
    }
    LaunchedEffect(Unit) {
        handleDefaults(defaultsProvider, onPopBackStack, snackbarHostState)
    }

    Scaffold(
        topBar = { ScheduledLockTopBar(onPopBackStack, darkTheme, scheduledLock) },
        bottomBar = {
            ScheduledLockBottomBar(
                scheduledLock, onDeleteClick, onPopBackStack, sellaRelProvider,
                daysOfWeekProvider, scope, startTimeProvider, endTimeProvider,
                onClickSave, activity, snackbarHostState
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        ScheduledLockBody(
            paddingValues = paddingValues,
            onChangeProfileClick = { showSheet = true },
            sellaRelProvider = sellaRelProvider,
            startTimeProvider = startTimeProvider,
            endTimeProvider = endTimeProvider,
            daysOfWeekProvider = daysOfWeekProvider,
            onShowTimePickerDialogChange = onShowTimePickerDialogChange,
            darkTheme = darkTheme
        )
    }

    // Time picker for the start or end time; the stored time in minutes is split into hours and minutes.
    if (scheduledBreakProvider().first) {
        // This effect sits inside the if block, so it runs again each time the dialog opens, not
        // only on the screen's first composition.
        LaunchedEffect(Unit) {
            onTimePickerShown(scheduledBreakProvider)
        }
        // Keyed on both times and the mode, so each opening starts from the bound being edited.
        // For example, a start time of 545 minutes gives 545 / 60 = 9 hours.
        val selectedHour = remember(startTimeProvider(), endTimeProvider(), scheduledBreakProvider().second) {
            when (scheduledBreakProvider().second) {
                BreakMode.START -> startTimeProvider().toInt() / 60
                BreakMode.END -> endTimeProvider().toInt() / 60
                null -> 0
            }
        }
        // The same example gives 545 % 60 = 5 minutes. A null mode yields 0:00 here and for the
        // hour.
        val selectedMinute = remember(startTimeProvider(), endTimeProvider(), scheduledBreakProvider().second) {
            when (scheduledBreakProvider().second) {
                BreakMode.START -> startTimeProvider().toInt() % 60
                BreakMode.END -> endTimeProvider().toInt() % 60
                null -> 0
            }
        }
        // The counter is rebuilt only when the selected hour or minute changes, so edits the user
        // makes in the dialog survive ordinary recomposition.
        val counter = remember(selectedHour, selectedMinute) {
            CounterState(selectedHour, selectedMinute)
        }
        // Dismissing clears the visible flag but keeps the current mode in the Pair.
        AppDialog(
            onDismissRequest = { onShowTimePickerDialogChange(Pair(false, scheduledBreakProvider().second)) },
            title = { TimePickerTitle() },
            content = { TimePickerContent(counter) },
            confirmButton = {
                TimePickerConfirmButton(
                    scheduledBreakProvider, counter, onStartTimeChange, onEndTimeChange,
                    onShowTimePickerDialogChange
                )
            },
            dismissButton = { TimePickerDismissButton(onShowTimePickerDialogChange) },
        )
    }

    // Back presses and outside taps are disabled and onDismissRequest does nothing, so this dialog
    // closes only when defaults stops reporting isInProgress.
    if (defaultsProvider().isInProgress) {
        AppDialog(
            onDismissRequest = {},
            title = { InProgressDialogTitle() },
            content = { InProgressDialogContent() },
            icon = { InProgressDialogIcon() },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        )
    }

    // Change profile BottomSheet -----------------------------------------------------
    if (showSheet) {
        // Remembered inside the if block, so this state is dropped when the sheet closes and is
        // re-seeded from the current profile each time it opens.
        val selectedSellaRel = remember { mutableStateOf(sellaRelProvider()) }
        LaunchedEffect(Unit) {
            onSellaRelSheetOpened()
        }
        LaunchedEffect(Unit) {
            // Gets both the sheet's selection state and the paging list, so it can update the
            // selection while the sheet is open.
            selectSellaRel(selectedSellaRel, lockProfiles)
        }
        // The container colour follows the system dark theme, and insets are limited to the
        // navigation bars.
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            containerColor = if (darkTheme) Color(0xFF303136) else Color.White,
            contentWindowInsets = { WindowInsets.navigationBars },
            content = {
                SellaRelSheetContent(
                    darkTheme = darkTheme,
                    lockProfiles = lockProfiles,
                    onNewSellaRelSelected = onNewSellaRelSelected,
                    onDismissRequest = { showSheet = false },
                    selectedSellaRel = selectedSellaRel
                )
            }
        )
    }
}

/**
 * Route entry point for the schedule-lock screen. Wires the Hilt-scoped [ScheduleViewModel2]
 * to the [ScheduledLockContent] body.
 */
@Composable
fun ScheduledLockRoute(
    onPopBackStack: () -> Unit,
    viewModel: ScheduleViewModel2 = hiltViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each flow is collected only while the lifecycle is at least STARTED, and the last value is
    // kept as Compose state.
    val defaults by viewModel.defaults.collectAsStateWithLifecycle()
    val closeScreen by viewModel.closeScreen.collectAsStateWithLifecycle()
    val startTime by viewModel.startTime.collectAsStateWithLifecycle()
    val endTime by viewModel.endTime.collectAsStateWithLifecycle()
    val newSellaRel by viewModel.newSellaRel.collectAsStateWithLifecycle()
    val currentlyEditedLock by viewModel.currentlyEditedLock.collectAsStateWithLifecycle()
    // The first value says whether the time picker is shown; the second says which bound it edits.
    // It starts hidden with no mode.
    var timePickerDialog by remember { mutableStateOf<Pair<Boolean, BreakMode?>>(Pair(false, null)) }
    // The paging lock-profile list, collected only while the lifecycle is active.
    val lockProfilesFlow = remember(lifecycleOwner) {
        // Remembered per lifecycle owner, so the lifecycle-bound flow is not wrapped again on
        // every recomposition.
        viewModel.lockProfiles.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val lockProfiles = lockProfilesFlow.collectAsLazyPagingItems()

    // Wrapping the state reads in lambdas defers each read to where the provider is called, so a
    // change recomposes only the scopes that call it.
    ScheduledLockContent(
        onPopBackStack = onPopBackStack,
        onClickSave = viewModel::onClickSave,
        defaultsProvider = { defaults },
        closeScreenProvider = { closeScreen },
        startTimeProvider = { startTime },
        endTimeProvider = { endTime },
        daysOfWeekProvider = { viewModel.daysOfWeek },
        sellaRelProvider = { newSellaRel },
        scheduledLock = currentlyEditedLock,
        lockProfiles = lockProfiles,
        scheduledBreakProvider = { timePickerDialog },
        onStartTimeChange = viewModel::onStartTimeChange,
        onEndTimeChange = viewModel::onEndTimeChange,
        onDeleteClick = viewModel::onClickDelete,
        onShowTimePickerDialogChange = { timePickerDialog = it },
        onNewSellaRelSelected = viewModel::onNewSellaRelSelected,
    )
}
