package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.AppLabelResolver
import app.data5.DataStoreService
import app.data5.PreferenceSyncer
import app.ui.compose2.ComposeMarker
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The apps excluded from tracking (with their labels) and the tracking switch. */
class SettingsViewModel3(
    dataStoreService: DataStoreService,
    preferenceSyncer: PreferenceSyncer,
    appInfoRepository: AppInfoRepository,
    serviceManager: ComposeMarker,
    appLabelResolver: AppLabelResolver
) : ViewModel() {
    val preferences: PreferenceSyncer
    val appInfoRepository: AppInfoRepository
    val serviceManager: ComposeMarker
    val notifier: AppLabelResolver
    val statusFlow: StateFlow<Boolean>
    val settingsFlow: StateFlow<List<Pair<String, String?>>>
    init {
        this.preferences = preferenceSyncer
        this.appInfoRepository = appInfoRepository
        this.serviceManager = serviceManager
        this.notifier = appLabelResolver
        // dataStoreService is not stored; only its flow is captured here.
        val dataFlow = dataStoreService.getDataStoreFlow()
        val dispatcher = Dispatchers.IO
        // False until the first settings value arrives: whether usage tracking is on.
        this.statusFlow = dataFlow.map(TimestampLambda(2, null) as suspend (app.model.Settings2) -> Boolean).flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        // mapLatest cancels any label lookup still running when a newer datastore value arrives,
        // so stale results are never emitted.
        val packages = dataFlow.mapLatest { settings -> settings.excludedApps.map { it.toString() } }.mapLatest { keyedFetchAll(it) }
        // Starts as an empty list, so collectors see an empty list rather than null before the
        // first result; a failing lookup gives an empty list too.
        this.settingsFlow = packages.catch { emit(persistentListOf()) }.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())
    }

    /** Turns tracking on or off, with the foreground service. */
    fun onChangeTrackingAllowed(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { SyncToggleJob(enabled, this@SettingsViewModel3).run() }
    }

    fun onDeleteExcludedApp(packageName: String) {
        viewModelScope.launch(Dispatchers.IO) { RemoteCallCoroutine(this@SettingsViewModel3, packageName)() }
    }
}
