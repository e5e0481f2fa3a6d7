/*
 * Builds the mission timeline screen: MissionRoute collects the HomeViewModel flows and paging
 * data and passes plain values to MissionScreen, which owns the pager state, colors and dialogs. A
 * saveable flag named state forces a one-page pager until the paging data or the PeriodDataWorker
 * flow clears it. That flag, showHint and showDatePicker are shared with the header and pager
 * content. The pager goes back to page 0 on every return to STARTED and on every selectedDate
 * change.
 */
package app.dashboard

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.viewmodel.HomeViewModel
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.sellarel.ui.AppDialog
import app.ui.compose2.PagerStateImpl2
import app.ui.compose2.showTrackingSnackbar
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlinx.collections.immutable.toImmutableList
import java.time.LocalDate
import androidx.compose.runtime.saveable.Saver
import app.model.TimelineData

@Composable
internal fun MissionScreen(
    pagingItems: LazyPagingItems<TimelineData>,
    isOnline: () -> Boolean?,
    isDarkMode: Boolean,
    hasError: Boolean,
    isLocked: Boolean,
    selectedDate: LocalDate,
    snackbarHostStatus: Boolean,
    onStartTrackingService: () -> Boolean,
    onLockUiForTracking: (Boolean) -> Unit,
    onClickAppIcon: OnPageChanged,
    onShowCreateDefaultMissionScreen: () -> Unit,
    onClickViewMission: OnRefresh
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Inputs reset this value whenever the refresh load state or the snapshot's emptiness changes,
    // so an empty refresh gives true and a later refresh with items gives false.
    val state = rememberSaveable(pagingItems.loadState.refresh, pagingItems.itemSnapshotList.isEmpty()) {
        mutableStateOf(pagingItems.itemCount == 0)
    }
    val showDatePicker = remember { mutableStateOf(false) }
    val showHint = remember { mutableStateOf(false) }

    // The pager reads this lazily: with state or the date picker on it reports 1 page, otherwise
    // one per loaded item, so 7 items give 7 pages.
    val pageCount = { if (state.value || showDatePicker.value) 1 else pagingItems.itemCount }
    val pagerState = rememberSaveable(saver = PagerStateImpl2.Saver as Saver<PagerStateImpl2, Any>) {
        PagerStateImpl2(if (isDarkMode) 1 else 0, 0f, pageCount)
    }
    // A restored or remembered instance still holds the lambda it was created with, which captured
    // older values, so it is replaced on every composition.
    pagerState.pageCountState.value = pageCount

    // Built once so the same list instance reaches the pager on each recomposition.
    val dateFormatter = remember {
        (0..4).toImmutableList()
    }

    val darkTheme = isSystemInDarkTheme()
    // コンテナの背景色
    val containerColor = if (darkTheme) Color(0xFF282A30) else Color(0xFFEDEEF1)
    val indicatorColor = if (darkTheme) {
        Color(0xFF32353E)
    } else {
        Color.White
    }

    showTrackingSnackbar(snackbarHostState, isOnline, onLockUiForTracking)

    // Runs once when the screen enters composition; the callback reports a flag read at that
    // moment, and only true opens the default-mission screen.
    LaunchedEffect(Unit) {
        if (onStartTrackingService()) {
            onShowCreateDefaultMissionScreen()
        }
    }

    LaunchedEffect(Unit) {
        // Suspends for the screen's lifetime and scrolls to page 0 each time the lifecycle reaches
        // STARTED again.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            pagerState.scrollToPage(0)
        }
    }

    // 日付が変わったら先頭ページに戻す
    LaunchedEffect(selectedDate) {
        pagerState.scrollToPage(0)
    }

    // Logs an event with an empty bundle on every ON_STOP while this screen is composed.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        // the first commit's ClickHandler case 17 (out of the build): leaving the timeline tab
        AnalyticsHolder.getAnalytics().logEvent("timeline_exit", bundleOf())
    }

    // Content insets combine system bars and the display cutout, so innerPadding clears both.
    Scaffold(
        topBar = {
            DateHeaderContent(indicatorColor, pagingItems, showHint, pagerState, selectedDate)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = containerColor,
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    ) { innerPadding ->
        MissionPagerContent(
            innerPadding = innerPadding,
            selectedDate = selectedDate,
            pagingItems = pagingItems,
            pagerState = pagerState,
            state = state,
            context = context,
            hasError = hasError,
            snackbarHostStatus = snackbarHostStatus,
            indicatorColor = indicatorColor,
            containerColor = containerColor,
            darkTheme = darkTheme,
            onClickViewMission = onClickViewMission,
            onClickAppIcon = onClickAppIcon,
            showHint = showHint,
            showDatePicker = showDatePicker,
            dateFormatter = dateFormatter
        )
    }
    // The dismiss callback does nothing and back or outside taps are ignored, so the dialog stays
    // until isLocked turns false.
    if (isLocked) {
        AppDialog(
            {},
            { LockedDialogTitle() },
            { LockedDialogText() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
    if (showHint.value) {
        // 120秒後にフラグをクリアする
        LaunchedEffect(Unit) {
            // Starts when the dialog enters composition and is cancelled if showHint turns false
            // first, so each showing gets its own timer.
            LaunchResetFlag(showHint)
        }
        AppDialog(
            { showHint.value = false },
            { WaitingDialogTitle() },
            { WaitingDialogText() },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
    // ワーカーの状態に合わせてフラグを更新する
    LaunchedEffect(PeriodDataWorker.stateFlow) {
        // Each emission overwrites showHint, even after a dismissal or timeout; when the worker
        // stops, state is cleared and the pager switches to the loaded item count.
        PeriodDataWorker.stateFlow.collect { isRunning ->
            showHint.value = isRunning
            if (!isRunning) {
                state.value = false
            }
        }
    }
}

/**
 * Maps the view model's lifecycle-collected flows onto MissionScreen's parameters; isOnline and
 * the start flag go as lambdas, read when called.
 */
@Composable
fun MissionRoute(
    onClickAppIcon: OnPageChanged,
    onShowCreateDefaultMissionScreen: () -> Unit,
    missionViewModel: HomeViewModel = hiltViewModel(),
    onClickViewMission: OnRefresh
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per lifecycle owner so collectAsLazyPagingItems does not get a new flow on each
    // recomposition.
    val pagingFlow = remember(lifecycleOwner) {
        missionViewModel.reports.flowWithLifecycle(lifecycleOwner.lifecycle)
    }
    val LazyPagingItems = pagingFlow.collectAsLazyPagingItems()
    val isOnline = missionViewModel.trackingAllowed.collectAsStateWithLifecycle()
    val isDarkMode = missionViewModel.showYesterdayState.collectAsStateWithLifecycle()
    val hasError = missionViewModel.isServiceAvailable.collectAsStateWithLifecycle()
    val isLocked = missionViewModel.showLoading.collectAsStateWithLifecycle()
    // Only the local date reaches the screen, so a time change within the same day does not
    // trigger the selectedDate effect.
    val dateZoned = missionViewModel.currentDate.collectAsStateWithLifecycle()
    val snackbarHostStatus = missionViewModel.isSyncing.collectAsStateWithLifecycle()
    val restoreFlag = missionViewModel.showHint.collectAsStateWithLifecycle()

    MissionScreen(
        pagingItems = LazyPagingItems,
        isOnline = { isOnline.value },
        isDarkMode = isDarkMode.value,
        hasError = hasError.value,
        isLocked = isLocked.value,
        selectedDate = dateZoned.value.toLocalDate(),
        snackbarHostStatus = snackbarHostStatus.value,
        onStartTrackingService = { restoreFlag.value },
        onLockUiForTracking = missionViewModel::onChangeTrackingAllowed,
        onClickAppIcon = onClickAppIcon,
        onShowCreateDefaultMissionScreen = onShowCreateDefaultMissionScreen,
        onClickViewMission = onClickViewMission
    )
}
