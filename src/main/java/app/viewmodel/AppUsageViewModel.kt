package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.SellaRelWriteDao
import app.data5.MissionWriter
import app.data5.PreferenceSyncer
import app.data5.ScreenService
import app.data5.SystemStatusSource
import app.data5.UsageAlertQuery
import app.data5.UsageChartSource
import app.model.Period
import app.lock.model.Category
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AppUsageViewModel(
    val usageRepository: UsageChartSource,
    val appRepository: UsageChartSource,
    val settingsRepository: UsageChartSource,
    val statsRepository: UsageChartSource,
    val categoryRepository: AppInfoRepository,
    val periodRepository: AppInfoRepository,
    val categoryState: MissionWriter,
    val categoryFilter: UsageAlertQuery,
    val periodFilter: UsageAlertQuery,
    val categoryOption: SellaRelWriteDao,
    val periodOption: SellaRelWriteDao,
    val serviceManager: PreferenceSyncer,
    val appInfoProvider: ScreenService,
    systemStatusSource: SystemStatusSource,
    repository: DataStoreService,
    mapper: DataStoreMapper,
    savedState: SavedStateHandle
) : ViewModel() {

    /**
     * Restored from saved state so the selection survives process recreation; defaults to Usage.
     */
    val categoryStateFlow =
        MutableStateFlow(savedState.get<Category>("category") ?: Category.Usage)

    /**
     * Defaults to Daily when no period was saved.
     */
    val periodStateFlow =
        MutableStateFlow(savedState.get<Period>("period") ?: Period.Daily)

    /**
     * The initial query is built from the current states, so readers have one before combine first
     * emits.
     */
    val usageFlow =
        categoryStateFlow
            .combine(periodStateFlow) { category, period -> UsageQuery.from(period to category) }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                SharingStarted.Eagerly,
                initialValue = UsageQuery.from(periodStateFlow.value to categoryStateFlow.value)
            )

    /**
     * The status time is shared eagerly, then paired with every mapped data emission; the pair
     * updates when either side changes.
     */
    val combinedFlow =
        systemStatusSource
            .observeStatus()
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ZonedDateTime.now()
            )
            .combine(mapper.getMappedData()) { now, monthly -> monthly to now }
            .flowOn(Dispatchers.IO)

    val category = categoryStateFlow.asStateFlow()

    val period = periodStateFlow.asStateFlow()

    val periods = Period.entries.toTypedArray()

    /**
     * ScreenUnlock is never offered as a selectable category.
     */
    val categories = Category.entries.filterTo(arrayListOf()) { it != Category.ScreenUnlock }

    /**
     * Without navigation arguments the package name is empty and the app name is "UNKNOWN".
     */
    val packageNameFlow = savedState.getStateFlow("packageName", "")
    val appNameFlow = savedState.getStateFlow("appName", "UNKNOWN")

    /**
     * The paged source is rebuilt only when time, query or package actually change; cachedIn keeps
     * loaded pages across collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val appDetailPaged =
        combine(
            combinedFlow,
            usageFlow,
            packageNameFlow,
            ::UsagePeriodTimeline
        ).distinctUntilChanged()
            .flatMapLatest { timeline -> usageRepository.getPagedUsage(timeline) }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)

    /**
     * Null when this month has no usage entry for the package.
     */
    val categoryLiveFlow =
        repository
            .getDataStoreFlow()
            .combine(packageNameFlow) { summary, packageName ->
                summary.month.appUsages[packageName]
            }
            .flowOn(Dispatchers.IO)

    /**
     * Follows the latest package name, dropping the previous info query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val periodLiveFlow =
        packageNameFlow
            .flatMapLatest { packageName -> appInfoProvider.queryInfo(packageName) }
            .stateIn(
                scope = viewModelScope,
                SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    val summaryFlow =
        repository
            .getDataStoreFlow()
            .map { summary -> summary.timeline }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    /**
     * App info is refreshed once at creation, off the main thread.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            appInfoProvider.refresh()
        }
    }
}
