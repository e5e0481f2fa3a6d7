package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.data5.AppLabelResolver
import app.data5.GoalDao
import app.data5.MissionWriter
import app.data5.ScreenService
import app.data5.SellaRelWriteDao
import app.data5.SystemStatusSource
import app.data5.UsageAlertQuery
import app.data5.UsageEntryWriter
import app.lock.model.AlertScope
import app.model.UsageAlert
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model exposing a cached paged list of APP-scope alerts and two state flows for DEVICE and
 * SCR_UNLOCKS values. All upstream work runs on Dispatchers.Default.
 */
class HomeViewModel2(
    usageAlertQuery: UsageAlertQuery,
    usageAlertQuery2: UsageAlertQuery,
    val repository: ScreenService,
    val serviceManager: MissionWriter,
    val preferences: UsageAlertQuery,
    val unlockRepository: SellaRelWriteDao,
    val counterRepository: SellaRelWriteDao,
    val unlockWriter: GoalDao,
    val counterWriter: UsageEntryWriter,
    val notificationPermission: SystemStatusSource,
    val backup: AppLabelResolver,
) : ViewModel() {
    // These two alerts seed deviceUsage and unlockUsage as their initial values, so
    // subscribers see them until the sources first emit.
    val deviceCounter = UsageAlert(null, AlertScope.DEVICE, 90L, "device_usage_counter", false, Instant.now().toEpochMilli())
    val scrUnlockCounter = UsageAlert(null, AlertScope.SCR_UNLOCKS, 50L, "SCR_UNLOCKS", false, Instant.now().toEpochMilli())

    /**
     * Page size 8 with a prefetch distance of 62, so loading starts well before the end of the
     * loaded items. Every PagingData emission passes through PagingDataMapper, which names each
     * alert's app. cachedIn on the view model scope shares the paged data between collectors and
     * ends when the view model is cleared.
     */
    @Suppress("UNCHECKED_CAST")
    val pagingFlow: Flow<PagingData<UsageAlert>> = usageAlertQuery.pagedAlerts(AlertScope.APP, PagingConfig(8, 62))
        .flowOn(Dispatchers.Default)
        .mapLatest(PagingDataMapper(this))
        .flowOn(Dispatchers.Default)
        .catch { }
        .cachedIn(viewModelScope)

    // stateIn needs an initial value, and deviceCounter supplies it. The same pattern with
    // scrUnlockCounter follows for unlockUsage.
    val deviceUsage: StateFlow<UsageAlert> = usageAlertQuery2.getScopedValue(AlertScope.DEVICE).filterNotNull()
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), deviceCounter)
    val unlockUsage: StateFlow<UsageAlert> = usageAlertQuery2.getScopedValue(AlertScope.SCR_UNLOCKS).filterNotNull()
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), scrUnlockCounter)

    init {
        // Started last, once every field is assigned. It runs on Dispatchers.Default in the view
        // model scope and is cancelled with it: the default alerts are stored when missing.
        viewModelScope.launch(Dispatchers.Default) { DeviceSyncCoroutine(usageAlertQuery2, this@HomeViewModel2)() }
    }

    /** Saves a changed alert (UnlockSyncJob: today's counter is flagged to remind again). */
    fun updateUsageAlert(alert: UsageAlert) {
        viewModelScope.launch(Dispatchers.IO) { UnlockSyncJob(this@HomeViewModel2, alert)() }
    }

    fun deleteUsageReport(alert: UsageAlert) {
        viewModelScope.launch(Dispatchers.IO) { serviceManager.deleteMission(alert) }
    }

    /** Marks the app-usage alerts as seen. */
    fun setAppUsaged() {
        viewModelScope.launch(Dispatchers.IO) { repository.setScreenEnabled(true) }
    }
}
