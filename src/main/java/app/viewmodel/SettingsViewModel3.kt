package app.viewmodel

import L7.B_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.collections.persistent.SmallVector
import app.data5.AppInfoRepository
import app.data5.AppLabelResolver
import app.data5.DataStoreService
import app.data5.PreferenceSyncer
import app.ui.compose2.ComposeMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
class SettingsViewModel3(
    dataStoreService: DataStoreService,
    preferenceSyncer: PreferenceSyncer,
    appInfoRepository: AppInfoRepository,
    serviceManager: ComposeMarker,
    appLabelResolver: AppLabelResolver
) : ViewModel() {
    private val preferenceSyncer: PreferenceSyncer
    private val appInfoRepository: AppInfoRepository
    private val serviceManager: ComposeMarker
    private val appLabelResolver: AppLabelResolver
    val data: StateFlow<Any?>
    val allowedPackageNamesWithLabel: StateFlow<Any?>
    init {
        this.preferenceSyncer = preferenceSyncer
        this.appInfoRepository = appInfoRepository
        this.serviceManager = serviceManager
        this.appLabelResolver = appLabelResolver
        // dataStoreService is not stored; only its flow is captured here.
        val dataFlow = dataStoreService.dataStoreFlow
        val mapped = FlowMapper(dataFlow, 24)
        val dispatcher = Dispatchers.IO
        // Null until the first mapped value arrives.
        this.data = mapped.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        // mapLatest cancels any label lookup still running when a newer datastore value arrives,
        // so stale results are never emitted.
        val packages = dataStoreService.dataStoreFlow.mapLatest(FlowMapper2()).mapLatest(SettingsViewModel3Lambda(this))
        val fallback = PackageListFallback(2)
        // Starts as SmallVector.EMPTY, so collectors see an empty list rather than null before the
        // first result.
        this.allowedPackageNamesWithLabel = B_2(packages, fallback, 0).flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SmallVector.EMPTY)
    }
}
