package app.ui.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.SnackbarHostContent
import app.ui.compose2.showTrackingSnackbar
import kotlinx.collections.immutable.ImmutableList
import app.viewmodel.DayReportViewModel
import app.model.Mission
import app.ui.screens.TopBarLambdas.topBarActionsLambda
import java.time.YearMonth
import java.time.LocalDate
import java.time.ZonedDateTime

@Composable
fun MissionsContent(
    monthlyList: ImmutableList<YearMonth>,
    selected: LocalDate,
    selectDate: (LocalDate) -> Unit,
    toMission: (LocalDate) -> Unit,
    showCalendarDialog: () -> Boolean,
    calendarTime: ZonedDateTime,
    editingMission: Int,
    missions: ImmutableList<Mission>,
    trackingAllowed: Boolean,
    updateTracking: (Boolean) -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar already showing is
    // not lost when this content recomposes.
    val snackbar = remember { SnackbarHostState() }
    // The Unit key never changes, so the start effect runs once each time this content enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        missionsScreenStartEffect()
    }
    showTrackingSnackbar(snackbar, showCalendarDialog, updateTracking)

    // Dark theme uses a fixed container color instead of the scheme background; light theme
    // follows the scheme.
    val scaffoldContainerColor = if (isSystemInDarkTheme()) {
        Color(0xFF292C33)
    } else {
        MaterialTheme.colorScheme.background
    }

    // The content insets combine system bars and IME, so the calendar's padding also clears the
    // on-screen keyboard while it is open.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = topBarActionsLambda as @Composable () -> Unit,
        content = {
            CalendarContent(
                calendarTime, selected, missions, trackingAllowed, toMission, monthlyList, editingMission, selectDate
            )(it)
        },
        snackbarHost = SnackbarHostContent(snackbar) as @Composable () -> Unit,
        containerColor = scaffoldContainerColor,
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
    )
}
@Composable fun MissionsScreen(vm: DayReportViewModel = hiltViewModel(), onClickCreateMission: (LocalDate) -> Unit) {
    // Each flow is collected only while the lifecycle is at least STARTED, and reading .value here
    // recomposes this screen on every emission.
    val storedValues = vm.monthlyFlow.collectAsStateWithLifecycle()
    val selected = vm.date.collectAsStateWithLifecycle()
    val bar = vm.weeklyFlow.collectAsStateWithLifecycle()
    val calendarTime = vm.dateFlow.collectAsStateWithLifecycle()
    val trackingAllowed = vm.summaryFlow.collectAsStateWithLifecycle()
    val missions = vm.appFlow.collectAsStateWithLifecycle()
    MissionsContent(
        monthlyList = storedValues.value,
        selected = selected.value,
        selectDate = vm::onDateSelected,
        toMission = onClickCreateMission,
        showCalendarDialog = { trackingAllowed.value != false },
        calendarTime = calendarTime.value,
        editingMission = bar.value,
        missions = missions.value,
        trackingAllowed = trackingAllowed.value != false,
        updateTracking = vm::onChangeTrackingAllowed
    )
}
