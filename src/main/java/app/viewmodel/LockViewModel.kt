package app.viewmodel

import L7.B_2
import L7.z_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.flowmap.MappedFlow
import app.viewmodel.StepThreeContinuation
import app.ui.compose2.AlarmScheduler
import app.ui.compose2.EmptyState
import app.ui.compose2.QualityTimeNotifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class LockViewModel(
    lockRepository: AppInfoRepository,
    deviceRepository: DataStoreService,
    alarmRepository: AlarmRepository,
    savedStateHandle: SavedStateHandle,
    lockRepository2: AppInfoRepository,
    qtNotificationManager: QualityTimeNotifier,
    timerRepository: AlarmRepository,
    alarmScheduler: AlarmScheduler
) : ViewModel() {
    private val lockRepository: AppInfoRepository
    private val deviceRepository: DataStoreService
    private val alarmRepository: AlarmRepository
    private val savedStateHandle: SavedStateHandle
    private val lockRepository2: AppInfoRepository
    private val qtNotificationManager: QualityTimeNotifier
    private val timerRepository: AlarmRepository
    private val alarmScheduler: AlarmScheduler
    private val _currentLock: MutableStateFlow<EmptyState>
    private val lockId: StateFlow<Long>
    val currentLock: StateFlow<EmptyState>
    val lockState: StateFlow<Any?>
    val lockEntity: StateFlow<Any?>
    val lockCount: StateFlow<Any?>
    val toleranceEnabled: StateFlow<Any?>
    init {
        this.lockRepository = lockRepository
        this.deviceRepository = deviceRepository
        this.alarmRepository = alarmRepository
        this.savedStateHandle = savedStateHandle
        this.lockRepository2 = lockRepository2
        this.qtNotificationManager = qtNotificationManager
        this.timerRepository = timerRepository
        this.alarmScheduler = alarmScheduler
        this._currentLock = MutableStateFlow(EmptyState)
        // Long.MIN_VALUE stands for "no lockId in saved state".
        this.lockId = savedStateHandle.getStateFlow("lockId", Long.MIN_VALUE)
        this.currentLock = this._currentLock.asStateFlow()
        val dispatcher = Dispatchers.IO
        // Reads false until the first datastore value has been checked.
        this.lockState = B_2(
            this.deviceRepository.dataStoreFlow.mapLatest(LockCheckLambda(this)),
            StepThreeContinuation(13),
            0
        ).flowOn(dispatcher).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            false
        )
        // transformLatest restarts the expiry ticker whenever lockId changes, cancelling the
        // ticker for the previous id.
        this.lockEntity = z_2(
            B_2(
                this.lockId.transformLatest(LockExpiryTicker(this, 0)),
                StepThreeContinuation(12),
                0
            ),
            LockFlowAction(),
            4
        ).flowOn(dispatcher).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null
        )
        // distinctUntilChanged drops repeated counts, so lockCount only emits on a real change.
        val remaining = MappedFlow(this.lockEntity, 5)
            .mapLatest(KeyedFetchAll())
            .transformLatest(LockExpiryTicker(this, 1))
            .distinctUntilChanged()
        // Eagerly starts collecting when the ViewModel is created and keeps going until
        // viewModelScope is cancelled. Because it reads lockEntity, lockEntity always has a
        // subscriber while this runs. -1L marks "not yet known".
        this.lockCount = B_2(remaining, StepThreeContinuation(14), 0).flowOn(dispatcher).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            -1L
        )
        // Has no flowOn, so the mapping runs in viewModelScope's context rather than on IO.
        this.toleranceEnabled = MappedFlow(deviceRepository.dataStoreFlow, 14).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }
}
