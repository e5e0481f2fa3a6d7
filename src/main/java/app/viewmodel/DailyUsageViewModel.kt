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
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The statistics screen: charts of usage time, launches or screen unlocks by day or week, and the
 * per-app ranking of the chosen date, with the tracking switch.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DailyUsageViewModel(
    private val usageDailyChart: UsageChartSource,
    private val usageWeeklyChart: UsageChartSource,
    private val frequencyDailyChart: UsageChartSource,
    private val usageDailyRanking: ReminderDao,
    private val usageWeeklyRanking: ReminderDao,
    private val frequencyWeeklyChart: UsageChartSource,
    private val unlockDailyChart: UsageChartSource,
    private val unlockWeeklyChart: UsageChartSource,
    private val frequencyDailyRanking: ReminderDao,
    private val frequencyWeeklyRanking: ReminderDao,
    private val unlockDaily: ScreenUnlockDao,
    private val unlockWeekly: ScreenUnlockDao,
    val serviceManager: PreferenceSyncer,
    val serviceHolder: ComposeMarker,
    savedStateHandle: SavedStateHandle,
    alertQuery: UsageAlertQuery,
    settings: DataStoreService,
    clock: SystemStatusSource,
    userSource: DataStoreMapper,
) : ViewModel() {
    private val period = MutableStateFlow(savedStateHandle.get<Period>("period") ?: Period.Daily)
    private val category = MutableStateFlow(savedStateHandle.get<Category>("category") ?: Category.Usage)
    private val date = MutableStateFlow(LocalDate.now())

    val periodState: StateFlow<Period> = period.asStateFlow()
    val categoryState: StateFlow<Category> = category.asStateFlow()
    val dateState: StateFlow<LocalDate> = date.asStateFlow()
    val modeOptions = Category.entries
    val periodOptions = Period.entries

    /** The chart pages (days or weeks, newest first) of the chosen category. */
    val usageSummaries: Flow<PagingData<Any>> = combine(period, category) { period, category -> period to category }
        .flatMapLatest { (period, category) ->
            val daily = period == Period.Daily
            when (category) {
                Category.Usage -> if (daily) usageDailyChart.pagedChart() else usageWeeklyChart.pagedChart()
                Category.Frequency -> if (daily) frequencyDailyChart.pagedChart() else frequencyWeeklyChart.pagedChart()
                Category.ScreenUnlock -> if (daily) unlockDailyChart.pagedChart() else unlockWeeklyChart.pagedChart()
            }
        }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)

    /** The apps ranked by the chosen category for the chosen day (or the week it starts); unlocks have no per-app ranking. */
    val pagedUsage: Flow<PagingData<Any>> = combine(period, category, date) { period, category, date -> Triple(period, category, date) }
        .flatMapLatest { (period, category, date) ->
            val start = date.atStartOfDay(ZoneId.systemDefault())
            val from = start.startOfDayMillis()
            val to = (if (period == Period.Daily) start else start.plusDays(6L)).endOfDayMillis()
            when (category) {
                Category.Usage -> (if (period == Period.Daily) usageDailyRanking else usageWeeklyRanking).pagedRanking(from, to)
                Category.Frequency -> (if (period == Period.Daily) frequencyDailyRanking else frequencyWeeklyRanking).pagedRanking(from, to)
                Category.ScreenUnlock -> flowOf(PagingData.empty())
            }
        }
        .flowOn(Dispatchers.IO)
        .cachedIn(viewModelScope)

    /** Whether usage tracking is on. */
    val alertCount: StateFlow<Boolean> = settings.getDataStoreFlow().map { it.trackingAllowed }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /** Since when usage data is kept (the start of the current tracking segment). */
    val alertTotal: StateFlow<Long> = settings.getDataStoreFlow().map { it.newSegmentTime }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0L)
    /** How many days back the chosen date is. */
    val daysAgo: StateFlow<Int> = date.map { ChronoUnit.DAYS.between(it, LocalDate.now()).toInt() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
    /** A line about the chosen day; nothing in the app writes one yet. */
    val summaryState: StateFlow<String?> = MutableStateFlow<String?>(null).asStateFlow()

    fun onPeriodChange(value: Period) {
        period.value = value
    }

    fun onCategoryChange(value: Category) {
        category.value = value
    }

    fun onDateChange(value: LocalDate) {
        date.value = value
    }

    /** Turns tracking on or off, with the foreground service. */
    fun onChangeTrackingAllowed(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { LoadingToggleCoroutine(enabled, this@DailyUsageViewModel).run() }
    }
}
