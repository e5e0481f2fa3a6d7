package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppLabelResolver
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.SellaRelWriter
import app.data5.MissionReportSource
import app.data5.PreferenceSyncer
import app.data5.SystemStatusSource
import app.data5.getUsageReportFlow
import app.model.AppUsageMissionResult
import app.ui.compose2.ComposeMarker
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DayReportViewModel(
    mapper: DataStoreMapper,
    statusSource: SystemStatusSource,
    val repository: DataStoreService,
    summaryRepo: MissionReportSource,
    val settingsRepository: PreferenceSyncer,
    val serviceManager: ComposeMarker,
    val usageRepository: SellaRelWriter,
    val syncRepository: AppLabelResolver,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The "date" argument is optional; a missing or unparsable value yields null, and the state
     * then starts at today.
     */
    private val initialDate = savedStateHandle.get<String>("date")?.let {
        runCatching { LocalDate.parse(it) }.getOrNull()
    }

    val dateState = MutableStateFlow(initialDate ?: LocalDate.now())

    /**
     * Emits only when the calendar day changes, so day filters rerun once per day rather than on
     * every status update; starts eagerly with the current time.
     */
    val dateFlow =
        statusSource
            .observeCurrentDate()
            .distinctUntilChangedBy { it.toLocalDate() }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ZonedDateTime.now()
            )

    /**
     * The day's mission results, newest first, up to and including today: a day dated tomorrow is dropped,
     * today's is kept, a day without a mission (no date) too. A new day re-runs the query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val dailyFlow =
        dateFlow
            .flatMapLatest { today -> summaryRepo.getUsageReportFlow(today) }
            .flowOn(Dispatchers.IO)
            .combine(dateFlow) { days, today -> days to LocalDate.from(today) }
            .mapLatest { (days, today) ->
                days.filter { it.date.isNotEmpty() && !LocalDate.parse(it.date).isAfter(today) }
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    val date = dateState.asStateFlow()

    /**
     * The current month, then the other distinct months among the kept days in first-seen order, e.g. days
     * spanning two months give two entries; holds only the current month until data arrives.
     */
    val monthlyFlow =
        dailyFlow
            .map { days -> (listOf(YearMonth.now()) + days.map { YearMonth.from(LocalDate.parse(it.date)) }).distinct().toPersistentList() }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentListOf(YearMonth.now())
            )

    val summaryFlow =
        repository
            .getDataStoreFlow()
            .map { it.trackingAllowed }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    /**
     * The day results with the app names of app-usage missions. Any error yields an empty list and ends
     * further updates.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val appFlow =
        dailyFlow
            .map { reports ->
                reports.map { if (it is AppUsageMissionResult) it.copy(appName = syncRepository.resolveAppLabel(it.packageName)) else it }
            }
            .map { it.toPersistentList() }
            .catch { emit(persistentListOf()) }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = persistentListOf()
            )

    /**
     * The streak: the successful days in a row from the newest result back. An error ends the flow, so
     * the last count stays. Reads 0 until one arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val weeklyFlow =
        appFlow
            .map { reports -> reports.takeWhile { it.isSuccess } }
            .mapLatest<List<*>, Int?> { streak -> streak.size }
            .catch { emit(null) }
            .filterNotNull()
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = 0
            )

    @OptIn(ExperimentalCoroutinesApi::class)
    val expandedFlow =
        dateFlow
            .flatMapLatest {
                // The setting is re-read on each day change; a null setting counts as disabled.
                repository.getDataStoreFlow().map { it.dailyRecapEnabled }
            }
            .mapLatest { enabled -> enabled == true }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = false
            )

    fun onDateSelected(date: LocalDate) {
        dateState.value = date
    }

    /** Turns usage tracking on or off: starts the service in the foreground, or stops it, and stores the setting. */
    fun onChangeTrackingAllowed(allowed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (allowed) serviceManager.promoteToForeground() else serviceManager.stopService()
            settingsRepository.syncPreferences(allowed)
        }
    }
}
