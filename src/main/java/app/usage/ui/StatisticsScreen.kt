/*
 * StatisticsScreen turns the view model's state flows and paging flows into values, collecting
 * them only while the lifecycle is active, and hands them with view model callbacks to
 * StatisticsContent. StatisticsContent owns the UI-only state: list state, snackbar host,
 * coroutine scope and a loading flag mirrored from the worker. It starts a one-time scroll to the
 * selected period and category. It then lays out a Scaffold and splits the values between the top
 * bar, the snackbar and the body.
 */
package app.usage.ui

import kotlin.enums.EnumEntries
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.AppEntryPoint
import app.di.EntryPointLazy
import app.lock.model.Category
import app.model.Period
import app.ui.compose2.showTrackingSnackbar
import app.viewmodel.DailyUsageViewModel
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import java.time.LocalDate

@Composable
fun StatisticsContent(
    usageSummaries: LazyPagingItems<*>,
    pagedUsage: LazyPagingItems<*>,
    modeOptions: EnumEntries<*>,
    periodOptions: EnumEntries<*>,
    period: Period,
    category: Category,
    trackingAllowed: () -> Boolean?,
    startMillis: Long,
    flags: Int,
    onPeriodChange: (Period) -> Unit,
    onCategoryChange: (Category) -> Unit,
    onDateChange: (LocalDate) -> Unit,
    onClickItem: (String, String, Category, Period) -> Unit,
    onClickDailyAlerts: () -> Unit,
    onChangeTrackingAllowed: (Boolean) -> Unit,
    summary: String?,
    date: LocalDate
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    val density = LocalDensity.current
    val accentColor = Color(0xFF0AB2DF)
    val view = LocalView.current
    val textStyle = MaterialTheme.typography.labelMedium
    val isDarkTheme by rememberUpdatedState(isSystemInDarkTheme())
    // Remembered without keys, so the entry point is built once with the first composition's
    // context and reused on every recomposition.
    val entryPoint = remember { EntryPointLazy(AppEntryPoint::class, context) }
    // Written only by the effect at the end of this function and passed to the body as a plain
    // Boolean.
    var isPeriodDataLoading by remember { mutableStateOf(false) }
    val periodDataRunning = PeriodDataWorker.isRunning
    showTrackingSnackbar(snackbarHostState, trackingAllowed, onChangeTrackingAllowed)
    // Keyed on Unit, this runs once on entering composition with that composition's period and
    // category; later changes to either do not scroll again.
    LaunchedEffect(Unit) {
        ScrollToSelectionEffect(lazyListState, period, category)
    }
    // In dark theme the container uses a fixed colour. The insets combine system bars and display
    // cutout, so the padding handed to the body clears both.
    Scaffold(
        topBar = { StatisticsTopBar(startMillis, onClickDailyAlerts, isDarkTheme) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = if (isDarkTheme) Color(0xFF292C33) else MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.displayCutout)
    ) { padding ->
        StatisticsBody(
            padding,
            modeOptions,
            period,
            onPeriodChange,
            isDarkTheme,
            category,
            periodOptions,
            onCategoryChange,
            flags,
            density,
            usageSummaries,
            context,
            onDateChange,
            view,
            coroutineScope,
            isPeriodDataLoading,
            entryPoint,
            summary,
            textStyle,
            accentColor,
            lazyListState,
            pagedUsage,
            onClickItem
        )
    }
    // Mirrors the worker's running flag into local state.
    LaunchedEffect(periodDataRunning) {
        // Keyed on the worker's flow object, so the collection restarts only if isRunning returns
        // a different flow, and it runs until this leaves composition.
        periodDataRunning.collect { isPeriodDataLoading = it }
    }
}

@Composable
fun StatisticsScreen(
    onClickItem: (String, String, Category, Period) -> Unit,
    viewModel: DailyUsageViewModel = hiltViewModel(),
    onClickDailyAlerts: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val period by viewModel.periodState.collectAsStateWithLifecycle()
    val category by viewModel.categoryState.collectAsStateWithLifecycle()
    // Keyed on the lifecycle owner so the wrapped flow is rebuilt only when the owner changes;
    // flowWithLifecycle collects only while the lifecycle is at least STARTED.
    val usageSummaries = remember(lifecycleOwner) {
        viewModel.usageSummaries.flowWithLifecycle(lifecycleOwner.lifecycle)
    }.collectAsLazyPagingItems()
    val pagedUsage = remember(lifecycleOwner) {
        viewModel.pagedUsage.flowWithLifecycle(lifecycleOwner.lifecycle)
    }.collectAsLazyPagingItems()
    // Held as a delegated nullable state and passed below inside a lambda, so the content reads
    // the current value each time it calls it.
    val trackingAllowed: Boolean? by viewModel.alertCount.collectAsStateWithLifecycle()
    val startMillis by viewModel.alertTotal.collectAsStateWithLifecycle()
    val flags by viewModel.daysAgo.collectAsStateWithLifecycle()
    val summary by viewModel.summaryState.collectAsStateWithLifecycle()
    val date by viewModel.dateState.collectAsStateWithLifecycle()
    StatisticsContent(
        usageSummaries,
        pagedUsage,
        viewModel.modeOptions,
        viewModel.periodOptions,
        period,
        category,
        { trackingAllowed },
        startMillis,
        flags,
        viewModel::onPeriodChange,
        viewModel::onCategoryChange,
        viewModel::onDateChange,
        onClickItem,
        onClickDailyAlerts,
        viewModel::onChangeTrackingAllowed,
        summary,
        date
    )
}
