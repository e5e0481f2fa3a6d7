package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.model.LockWithProfile
import app.model.ScheduledLock
import app.model.TimestampHolder
import app.scheduler.AlarmScheduler
import app.ui.compose2.QualityTimeNotifier
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** The block screen of a running break (or a preview of a profile's block screen). */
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
) : ViewModel(), Listener {
    private val lockRepository: AppInfoRepository
    private val deviceRepository: DataStoreService
    private val alarmRepository: AlarmRepository
    override val store: SavedStateHandle
    private val lockRepository2: AppInfoRepository
    private val qtNotificationManager: QualityTimeNotifier
    private val timerRepository: AlarmRepository
    private val alarmScheduler: AlarmScheduler
    private val _closeScreen: MutableStateFlow<Boolean>
    private val lockId: StateFlow<Long>
    /** True once the break has ended here, so the screen closes. */
    val onShowPermittedAppsChange: StateFlow<Boolean>
    val isPreview: StateFlow<Boolean>
    val lockWithProfile: StateFlow<LockWithProfile?>
    /** The time left in the break in ms; -1L until it is known. */
    val lockPeriods: StateFlow<Long>
    val isShowPermittedApps: StateFlow<Boolean>
    init {
        this.lockRepository = lockRepository
        this.deviceRepository = deviceRepository
        this.alarmRepository = alarmRepository
        this.store = savedStateHandle
        this.lockRepository2 = lockRepository2
        this.qtNotificationManager = qtNotificationManager
        this.timerRepository = timerRepository
        this.alarmScheduler = alarmScheduler
        this._closeScreen = MutableStateFlow(false)
        // Long.MIN_VALUE stands for "no lockId in saved state".
        this.lockId = savedStateHandle.getStateFlow("lockId", Long.MIN_VALUE)
        this.onShowPermittedAppsChange = this._closeScreen.asStateFlow()
        val dispatcher = Dispatchers.IO
        val settings = this.deviceRepository.getDataStoreFlow()
        // Reads false until the first datastore value has been checked: a lock that is not the
        // running one is shown as a preview.
        @Suppress("UNCHECKED_CAST")
        this.isPreview = settings.mapLatest(LockCheckLambda(this, null) as suspend (Any?) -> Boolean)
            .catch { emit(false) }
            .flowOn(dispatcher).stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                false
            )
        // flatMapLatest drops the previous lock's stream whenever lockId changes.
        // Each lock shown logs its page event (break or scheduled break) on the way.
        @Suppress("UNCHECKED_CAST")
        this.lockWithProfile = this.lockId.flatMapLatest { id -> this.timerRepository.observeLockWithProfile(id) }
            .onEach(BreakProcessAnalyticsLambda(2, null) as suspend (LockWithProfile?) -> Unit)
            .catch { }
            .flowOn(dispatcher).stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                null
            )
        // transformLatest restarts the expiry ticker whenever the lock or its start changes,
        // cancelling the ticker for the previous one. distinctUntilChanged drops repeated counts.
        val remaining = combine(this.lockWithProfile.filterNotNull(), settings) { lock, stored -> lock to stored.lock.startAt }
            .distinctUntilChanged()
            .transformLatest<Pair<LockWithProfile, Long>, Long?> { (lock, startAt) ->
                // A break counts down from its start; a scheduled break to the end of its window.
                val typed = lock.typedLock
                @Suppress("UNCHECKED_CAST")
                if (typed is ScheduledLock) (this as FlowCollector<Long>).nextAlarmLoop(typed)
                else LockExpiryTicker(startAt, typed).run(this as FlowCollector<Long?>)
            }
            .distinctUntilChanged()
            // At zero the running break is over.
            .onEach {
                @Suppress("UNCHECKED_CAST")
                if (it == 0L && !(LockCheckLambda(this, null) as suspend (Any?) -> Boolean)(settings.first())) endBreak()
            }
        // Eagerly starts collecting when the ViewModel is created and keeps going until
        // viewModelScope is cancelled. Because it reads lockWithProfile, that flow always has a
        // subscriber while this runs. -1L marks "not yet known".
        this.lockPeriods = remaining.map { it ?: -1L }.catch { }.flowOn(dispatcher).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            -1L
        )
        // Has no flowOn, so the mapping runs in viewModelScope's context rather than on IO.
        this.isShowPermittedApps = settings.map { it.showPermittedAppsTooltip }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }

    /** Clears the running break and closes the screen. */
    private suspend fun endBreak() {
        lockRepository.save(TimestampHolder(-1L, 0L, 0L, 0L, 0L))
        _closeScreen.value = true
    }

    /**
     * The screen reports the loaded lock with stop = false, and the user's exit (after any
     * penalty) with stop = true. A preview never touches the running break.
     */
    fun onTimerFinished(stop: Boolean, lock: LockWithProfile) {
        if (!stop) return
        viewModelScope.launch(Dispatchers.IO) {
            if (isPreview.value) {
                _closeScreen.value = true
            } else {
                lock.typedLock.lock.id?.let { timerRepository.setLastManualExit(it, Instant.now().toEpochMilli()) }
                endBreak()
            }
        }
    }

    /** Starts the break's time again from now. */
    fun onResetTime() {
        viewModelScope.launch(Dispatchers.IO) {
            val running = deviceRepository.getDataStoreFlow().first().lock
            lockRepository.save(running.copy(startAt = Instant.now().toEpochMilli()))
        }
    }

    fun onDismissPermittedAppsTooltip() {
        viewModelScope.launch(Dispatchers.IO) { lockRepository2.setShowPermittedAppsTooltip(false) }
    }
}
