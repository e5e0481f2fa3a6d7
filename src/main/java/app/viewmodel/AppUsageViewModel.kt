/*
 * Holds the chosen category and period for one app's usage screen in two state flows seeded from
 * saved state, and combines them into a query. That query, the current date paired with the mapped
 * data, and the package name together drive a paged usage stream that is cached in the view model
 * scope. The data store settings show whether the package is excluded and whether tracking is
 * allowed, and the package name drives the alert lookup. Construction refreshes app info and
 * starts a collector. Every action except the period and category setters launches one coroutine
 * on IO and hands the work to a collaborator or a helper object.
 */
package app.viewmodel

import app.data5.refresh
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
import app.model.UsageAlert
import app.lock.model.Category
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The usage of one app (statistics detail): chart pages by period and category, its usage alert, tracking. */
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
     * Read once from the "category" key when the view model is built, falling back to Usage when
     * the key is absent.
     */
    val categoryStateFlow =
        MutableStateFlow(savedState.get<Category>("category") ?: Category.Usage)

    /**
     * Read once from the "period" key, falling back to Daily.
     */
    val periodStateFlow =
        MutableStateFlow(savedState.get<Period>("period") ?: Period.Daily)

    /**
     * Eagerly starts this flow at construction. The initial value is built from the current period
     * and category, so readers get a query before combine first emits. The pair is ordered period
     * first, then category.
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
     * The date is wrapped in a StateFlow that starts at now(), so combine emits as soon as the
     * mapped data emits. Each result pairs the mapped data first and the date second.
     */
    val combinedFlow =
        systemStatusSource
            .observeCurrentDate()
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = ZonedDateTime.now()
            )
            .combine(mapper.getMappedData()) { now, monthly -> monthly to now }
            .flowOn(Dispatchers.IO)

    /**
     * This is a read-only view, so only onCategoryChange writes the category.
     */
    val category = categoryStateFlow.asStateFlow()

    val currentPeriod = periodStateFlow.asStateFlow()

    /**
     * These are all periods, in declaration order.
     */
    val periods = Period.entries.toTypedArray()

    val allCategories = Category.entries.toList()

    /**
     * Every category except ScreenUnlock.
     */
    val selectableCategories = Category.entries.filterTo(arrayListOf()) { it != Category.ScreenUnlock }

    /**
     * This follows later writes to the "packageName" key and reads "" until one is set.
     */
    val packageName = savedState.getStateFlow("packageName", "")
    val appName = savedState.getStateFlow("appName", "UNKNOWN")

    /** The chart's query for the chosen period and category. */
    val usageStats: StateFlow<UsageQuery> = usageFlow

    /**
     * Nothing emits until all three sources have emitted once. distinctUntilChanged skips a
     * timeline that equals the last one, so no reload happens. flatMapLatest cancels the previous
     * paging stream when a new timeline arrives. cachedIn keeps the loaded pages for every
     * collector for as long as the view model lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val usageAlertsPaged =
        combine(
            combinedFlow,
            usageFlow,
            packageName,
            ::UsagePeriodTimeline
        ).distinctUntilChanged()
            .flatMapLatest { timeline -> usageRepository.getPagedUsage(timeline) }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)

    /**
     * Whether the package is among the apps excluded from tracking.
     */
    val excludedFromTracking =
        repository
            .getDataStoreFlow()
            .combine(packageName) { settings, packageName ->
                settings.excludedApps.contains(packageName)
            }
            .flowOn(Dispatchers.IO)

    /**
     * The package's usage alert. Follows the latest package name, dropping the previous query.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val usageAlert: StateFlow<UsageAlert?> =
        packageName
            .flatMapLatest { packageName -> categoryFilter.observeAlertForPackage(packageName) }
            .stateIn(
                scope = viewModelScope,
                SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    /**
     * This reads false until the data store emits. WhileSubscribed() stops the upstream as soon as
     * the last collector leaves.
     */
    val isTrackingAllowed =
        repository
            .getDataStoreFlow()
            .map { settings -> settings.trackingAllowed }
            .flowOn(Dispatchers.IO)
            .stateIn(
                scope = viewModelScope,
                SharingStarted.WhileSubscribed(),
                initialValue = false
            )

    init {
        // This refresh and the collector below run as independent coroutines, with no order
        // between them.
        viewModelScope.launch(Dispatchers.IO) {
            appInfoProvider.refresh()
        }
        // The period shown is logged to analytics each time it changes (daily or weekly page).
        viewModelScope.launch { flowCollectJob() }
    }

    /**
     * A new period gives a new query and so a new paging stream. Setting the same period again
     * emits nothing, because StateFlow ignores equal values.
     */
    fun onPeriodChange(period: Period) {
        periodStateFlow.value = period
    }

    /**
     * Works like onPeriodChange: an equal category emits nothing.
     */
    fun onCategoryChange(category: Category) {
        categoryStateFlow.value = category
    }

    /** Adds the app to the apps whose usage is not tracked. */
    fun onExcludeFromTracking(packageName: String) {
        // The call returns at once. The work runs in viewModelScope, so it is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { runRepositoryCall(packageName) }
    }

    /** Takes the app off the excluded apps. */
    fun onAllowTracking(packageName: String) {
        // The action object receives the view model and the package name, and it is invoked at
        // once.
        viewModelScope.launch(Dispatchers.IO) { SaveStringAction(this@AppUsageViewModel, packageName)() }
    }

    /** Saves the alert (stamped now) and flags today's counter of the app for a reminder. */
    fun onSaveUsageAlert(alert: UsageAlert) {
        viewModelScope.launch(Dispatchers.IO) { syncDailyUsage(alert) }
    }

    /** Writes the alert with the enabled flag the screen set. */
    fun onChangeEnablement(alert: UsageAlert) {
        // The helper object is built and invoked within the same IO coroutine.
        viewModelScope.launch(Dispatchers.IO) { ItemUpdateJob(this@AppUsageViewModel, alert)() }
    }

    fun onDeleteUsageAlert(alert: UsageAlert) {
        // The deletion goes straight to categoryState, with no helper object in between.
        viewModelScope.launch(Dispatchers.IO) { categoryState.deleteMission(alert) }
    }

    /** Turns usage tracking on or off. */
    fun onChangeTrackingAllowed(allowed: Boolean) {
        // The flag is handed to a helper object, which runs at once on IO.
        viewModelScope.launch(Dispatchers.IO) { ToggleJob(this@AppUsageViewModel, allowed)() }
    }

    fun setAppUsaged(seen: Boolean) {
        // The flag is handed to a helper object, which runs on IO.
        viewModelScope.launch(Dispatchers.IO) { ToggleCoroutine(this@AppUsageViewModel, seen)() }
    }
}
