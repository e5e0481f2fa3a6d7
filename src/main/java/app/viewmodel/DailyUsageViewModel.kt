package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.PreferenceSyncer
import app.data5.ReminderDao
import app.data5.ScreenUnlockDao
import app.data5.SystemStatusSource
import app.data5.UsageAlertQuery
import app.data5.UsageChartSource
import app.lock.model.Category
import app.model.Period
import app.ui.compose2.ComposeMarker
import app.util.endOfDayMillis
import app.util.startOfDayMillis
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The statistics screen: charts of usage time, launches or screen unlocks by day or week around
 * the chosen date, the top apps (or the unlock total) of that day or week, and the tracking
 * switch. The charts and rankings come from UsageReportQueryContinuation, which reads the sources
 * below by these names.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DailyUsageViewModel(
    val dailyUsageChart: UsageChartSource,
    val dailyLaunchChart: UsageChartSource,
    val dailyUnlockChart: UsageChartSource,
    val dailyUsageRanking: ReminderDao,
    val dailyLaunchRanking: ReminderDao,
    val weeklyUsageChart: UsageChartSource,
    val weeklyLaunchChart: UsageChartSource,
    val weeklyUnlockChart: UsageChartSource,
    val weeklyUsageRanking: ReminderDao,
    val weeklyLaunchRanking: ReminderDao,
    val dailyUnlockStats: ScreenUnlockDao,
    val weeklyUnlockStats: ScreenUnlockDao,
    val serviceManager: PreferenceSyncer,
    val serviceHolder: ComposeMarker,
    savedStateHandle: SavedStateHandle,
    alertQuery: UsageAlertQuery,
    settings: DataStoreService,
    clock: SystemStatusSource,
    userSource: DataStoreMapper,
) : ViewModel() {
    val selectedPeriod = MutableStateFlow(savedStateHandle.get<Period>("period") ?: Period.Daily)
    val selectedCategory = MutableStateFlow(savedStateHandle.get<Category>("category") ?: Category.Usage)
    val selectedDate = MutableStateFlow(LocalDate.now().atStartOfDay(ZoneId.systemDefault()))

    val periodState: StateFlow<Period> = selectedPeriod.asStateFlow()
    val categoryState: StateFlow<Category> = selectedCategory.asStateFlow()
    val dateState: StateFlow<LocalDate> = selectedDate.map { it.toLocalDate() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, selectedDate.value.toLocalDate())
    /** The period buttons (day, week) and the category menu's entries, in StatisticsBody's order. */
    val modeOptions = Period.entries
    val periodOptions = Category.entries

    /** The chosen page (period and category); each page shown is logged once to analytics. */
    @Suppress("UNCHECKED_CAST")
    private val query: StateFlow<UsageQuery> =
        combine(selectedCategory, selectedPeriod, UsageRecordSaver(3, null, 1) as suspend (Category, Period) -> UsageQuery)
            .onEach(TrackScreenLambda(2, null) as suspend (UsageQuery) -> Unit)
            .stateIn(viewModelScope, SharingStarted.Eagerly, UsageQuery.from(selectedPeriod.value to selectedCategory.value))

    /** The chosen day, or the Sunday-to-Saturday week holding it, as (start, end) millis, with the page. */
    private val selection = combine(selectedDate, query) { date, query ->
        val first = if (query.period == Period.Daily) date else date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        val last = if (query.period == Period.Daily) date else first.plusDays(6L)
        (first.startOfDayMillis() to last.endOfDayMillis()) to query
    }

    /** The apps excluded from tracking in the settings, which the usage rankings leave out. */
    val excludedApps: Flow<List<String>> = settings.getDataStoreFlow().map { it.excludedApps.map(Any?::toString) }

    /** The chart pages around the chosen date. */
    @Suppress("UNCHECKED_CAST")
    val usageSummaries: Flow<PagingData<Any>> = selection
        .transformLatest(UsageReportQueryContinuation(this, 0))
        .flowOn(Dispatchers.IO)
        .map { it as PagingData<Any> }
        .cachedIn(viewModelScope)

    /** The top apps of the chosen day or week (for unlocks, the unlock total). */
    @Suppress("UNCHECKED_CAST")
    val pagedUsage: Flow<PagingData<Any>> = selection
        .transformLatest(UsageReportQueryContinuation(this, 1))
        .flowOn(Dispatchers.IO)
        .map { it as PagingData<Any> }
        .cachedIn(viewModelScope)

    /** Whether usage tracking is on. */
    val alertCount: StateFlow<Boolean?> = settings.getDataStoreFlow().map(TimestampLambda(2, null) as suspend (app.model.Settings2) -> Boolean?)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    /** Since when usage data is kept (the start of the current tracking segment). */
    val alertTotal: StateFlow<Long> = settings.getDataStoreFlow().map { it.newSegmentTime }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0L)
    /** How many days back the chosen date is. */
    val daysAgo: StateFlow<Int> = selectedDate.map { ChronoUnit.DAYS.between(it.toLocalDate(), LocalDate.now()).toInt() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
    /** A line about the chosen day; nothing in the app writes one yet. */
    val summaryState: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

    fun onPeriodChange(value: Period) {
        selectedPeriod.value = value
    }

    fun onCategoryChange(value: Category) {
        selectedCategory.value = value
    }

    /** The date becomes 00:00 of that day in the device's zone. */
    fun onDateChange(value: LocalDate) {
        selectedDate.value = value.atStartOfDay(ZoneId.systemDefault())
    }

    /** Turns tracking on or off, with the foreground service. */
    fun onChangeTrackingAllowed(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { LoadingToggleCoroutine(enabled, this@DailyUsageViewModel).run() }
    }
}
