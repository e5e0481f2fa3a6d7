package app.sellarel.ui

import app.ui.compose.saveScheduleClickAction
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.HourglassTop
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.paging.compose.LazyPagingItems
import app.R
import app.model.ScheduledLock
import app.model.SellaRel
import app.ui.compose2.BreakMode
import app.ui.compose2.CounterState
import app.ui.compose2.DialogComposables
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The scheduled break editor's pieces that ScheduledLockContent (ScheduledLockScreen.kt) lays out. */

/** A save is under way (the spinner state). */
val UiState.isInProgress: Boolean get() = this is IdleState

private fun minutesText(minutes: Long) = String.format(Locale.getDefault(), "%02d:%02d", minutes / 60 % 24, minutes % 60)

// The screen's page, its time picker's pop-up (start or end) and its profile sheet log through the first commit's trackers.
fun CoroutineScope.onScheduledLockScreenOpened() { BreakPageLogEffect(2, null).invoke(this, null) }

fun CoroutineScope.onTimePickerShown(scheduledBreakProvider: () -> Pair<Boolean, BreakMode?>) {
    ScheduleBreakProfileEffect(scheduledBreakProvider, null).invoke(this, null)
}

fun CoroutineScope.onSellaRelSheetOpened() { ProfileListLogEffect(2, null).invoke(this, null) }

/** Closes the editor once the break was saved or deleted. */
suspend fun closeScreenWhenRequested(closeScreenProvider: () -> Boolean, onPopBackStack: () -> Unit) {
    snapshotFlow(closeScreenProvider).first { it }
    onPopBackStack()
}

/** Shows why a save was refused (e.g. an overlapping break). */
suspend fun handleDefaults(defaultsProvider: () -> UiState, onPopBackStack: () -> Unit, snackbarHostState: SnackbarHostState) {
    snapshotFlow(defaultsProvider).collect { state ->
        if (state is ErrorResult) snackbarHostState.showSnackbar(state.error.message ?: state.error.toString())
    }
}

/** Without a chosen profile the first one listed is taken. */
suspend fun selectSellaRel(selectedSellaRel: MutableState<SellaRel?>, lockProfiles: LazyPagingItems<SellaRel>) {
    if (selectedSellaRel.value == null) {
        snapshotFlow { lockProfiles.itemCount }.first { it > 0 }
        selectedSellaRel.value = lockProfiles.peek(0)
    }
}

@Composable
fun AppDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    confirmButton: (@Composable () -> Unit)? = null,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) = DialogComposables.AlertDialog(onDismissRequest, title, content, Modifier, dismissButton, confirmButton, icon, properties)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduledLockTopBar(onPopBackStack: () -> Unit, darkTheme: Boolean, scheduledLock: ScheduledLock?) {
    TopAppBar(
        title = { Text(scheduledLock?.lock?.name ?: stringResource(R.string.at_selected_day_break)) },
        navigationIcon = { IconButton(onClick = onPopBackStack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null) } },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = if (darkTheme) Color(0xFF202127) else Color(0xFFEDEEF1)),
    )
}

/** Delete (an existing break only) and save. */
@Composable
fun ScheduledLockBottomBar(
    scheduledLock: ScheduledLock?,
    onDeleteClick: (ScheduledLock) -> Unit,
    onPopBackStack: () -> Unit,
    sellaRelProvider: () -> SellaRel?,
    daysOfWeekProvider: () -> SnapshotStateList<DayOfWeek>,
    scope: CoroutineScope,
    startTimeProvider: () -> Long,
    endTimeProvider: () -> Long,
    onClickSave: () -> Unit,
    activity: ComponentActivity,
    snackbarHostState: SnackbarHostState,
) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (scheduledLock != null) {
            TextButton(onClick = { onDeleteClick(scheduledLock) }) { Text(stringResource(R.string.delete)) }
        }
        // The first commit's save checks: a day chosen, an end after the start (or a range over midnight)
        val save = saveScheduleClickAction(scheduledLock, daysOfWeekProvider, scope, startTimeProvider, endTimeProvider, onClickSave, snackbarHostState, activity)
        Button(onClick = save, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.break_set_app_save)) }
    }
}

/** The break's profile, its start and end time and its days. */
@Composable
fun ScheduledLockBody(
    paddingValues: PaddingValues,
    onChangeProfileClick: () -> Unit,
    sellaRelProvider: () -> SellaRel?,
    startTimeProvider: () -> Long,
    endTimeProvider: () -> Long,
    daysOfWeekProvider: () -> SnapshotStateList<DayOfWeek>,
    onShowTimePickerDialogChange: (Pair<Boolean, BreakMode?>) -> Unit,
    darkTheme: Boolean,
) {
    Column(Modifier.padding(paddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onChangeProfileClick), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.profile), Modifier.weight(1f))
            // A chosen profile reads as the first commit labels it (the default profile, whose name is empty, as Default).
            if (sellaRelProvider() != null) ItemIconLabel(sellaRelProvider, false) else Text(stringResource(R.string.lock_select_a_profile))
            TextButton(onClick = onChangeProfileClick) { Text(stringResource(R.string.button_change)) }
        }
        Text(stringResource(R.string.choose_a_time_you_d_like_to_have_scheduled_breaks))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onShowTimePickerDialogChange(Pair(true, BreakMode.START)) }) { Text(minutesText(startTimeProvider())) }
            Text("-")
            TextButton(onClick = { onShowTimePickerDialogChange(Pair(true, BreakMode.END)) }) { Text(minutesText(endTimeProvider())) }
        }
        Text(stringResource(R.string.break_schedule_days_label))
        val days = daysOfWeekProvider()
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            weekDays.forEach { day ->
                FilterChip(
                    selected = day in days,
                    onClick = { if (day in days) days.remove(day) else days.add(day) },
                    label = { Text(day.getDisplayName(TextStyle.NARROW, Locale.getDefault())) },
                )
            }
        }
    }
}

@Composable
fun TimePickerTitle() = Text(stringResource(R.string.choose_a_time_you_d_like_to_have_scheduled_breaks))

/** Hour and minute, each stepped with - and +. */
@Composable
fun TimePickerContent(counter: CounterState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { counter.firstValue.intValue = (counter.firstValue.intValue + 23) % 24 }) { Text("-") }
        Text(String.format(Locale.getDefault(), "%02d", counter.firstValue.intValue))
        TextButton(onClick = { counter.firstValue.intValue = (counter.firstValue.intValue + 1) % 24 }) { Text("+") }
        Text(":")
        TextButton(onClick = { counter.secondValue.intValue = (counter.secondValue.intValue + 55) % 60 }) { Text("-") }
        Text(String.format(Locale.getDefault(), "%02d", counter.secondValue.intValue))
        TextButton(onClick = { counter.secondValue.intValue = (counter.secondValue.intValue + 5) % 60 }) { Text("+") }
    }
}

/** Stores the picked time (minutes of the day) on the end being edited and closes the picker. */
@Composable
fun TimePickerConfirmButton(
    scheduledBreakProvider: () -> Pair<Boolean, BreakMode?>,
    counter: CounterState,
    onStartTimeChange: (Long) -> Unit,
    onEndTimeChange: (Long) -> Unit,
    onShowTimePickerDialogChange: (Pair<Boolean, BreakMode?>) -> Unit,
) {
    TextButton(onClick = {
        val minutes = counter.firstValue.intValue * 60L + counter.secondValue.intValue
        when (scheduledBreakProvider().second) {
            BreakMode.START -> onStartTimeChange(minutes)
            BreakMode.END -> onEndTimeChange(minutes)
            null -> Unit
        }
        onShowTimePickerDialogChange(Pair(false, null))
    }) { Text(stringResource(R.string.ok)) }
}

@Composable
fun TimePickerDismissButton(onShowTimePickerDialogChange: (Pair<Boolean, BreakMode?>) -> Unit) =
    TextButton(onClick = { onShowTimePickerDialogChange(Pair(false, null)) }) { Text(stringResource(R.string.cancel)) }

@Composable
fun InProgressDialogTitle() = Text(stringResource(R.string.loading))

@Composable
fun InProgressDialogContent() = CircularProgressIndicator()

@Composable
fun InProgressDialogIcon() = Icon(Icons.Outlined.HourglassTop, null)

/** The break profiles to pick from; the picked one is handed on when the sheet closes with OK. */
@Composable
fun SellaRelSheetContent(
    darkTheme: Boolean,
    lockProfiles: LazyPagingItems<SellaRel>,
    onNewSellaRelSelected: (SellaRel) -> Unit,
    onDismissRequest: () -> Unit,
    selectedSellaRel: MutableState<SellaRel?>,
) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.lock_select_a_profile))
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(lockProfiles.itemCount) { index ->
                val profile = lockProfiles[index] ?: return@items
                Row(Modifier.fillMaxWidth().clickable { selectedSellaRel.value = profile }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(selected = selectedSellaRel.value?.id == profile.id, onClick = { selectedSellaRel.value = profile })
                    ItemIconLabel({ profile }, selectedSellaRel.value?.id == profile.id)
                }
            }
        }
        Button(onClick = {
            selectedSellaRel.value?.let(onNewSellaRelSelected)
            onDismissRequest()
        }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ok)) }
    }
}
