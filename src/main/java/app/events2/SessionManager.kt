package app.events2

import androidx.lifecycle.LifecycleOwner
import app.core.CoroutineErrorHandler
import app.events.EventRecord
import app.storage.MultiTypeHandler
import app.tracking.EventParamGenerator
import app.tracking.InstallParamGenerator
import events.EventType
import events.ExecutionMode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import tasks.ServiceTask
import tracking.AppLifecycleTracker

/**
 * The tracker's event pipeline. QualityTimeApplication builds its parts once; events queued with
 * [trackEvent] wait until then, and until the process is started, before they are turned into
 * tracker requests and sent. Requests that fail are kept and sent again at the next start.
 */
object SessionManager {
    @JvmField
    val initialized = InitializedFlag()

    @JvmField
    val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler.Key, 17))

    lateinit var serviceTask: ServiceTask
    lateinit var eventHandler: MultiTypeHandler
    lateinit var eventParamGenerator: EventParamGenerator
    lateinit var installParamGenerator: InstallParamGenerator
    lateinit var lifecycleTracker: AppLifecycleTracker
    lateinit var sessionTracker: AppLifecycleTracker
    var executionMode: ExecutionMode = ExecutionMode.Default

    @JvmField
    var debugLogging = false

    var debugEnabled: Boolean
        get() = debugLogging
        set(value) {
            debugLogging = value
        }

    @JvmField
    var trackingEnabled = true

    /** Queued events: the type and the event time in seconds. */
    val eventChannel = Channel<Pair<EventType, Long>>(Channel.BUFFERED)
    val eventMutex = Mutex()
    val processLifecycleOwner: LifecycleOwner get() = ProcessLifecycleProvider.instance()

    val _sendEventUseCase: MultiTypeHandler get() = eventHandler
    val _host: String get() = executionMode.host
    val _getFailedRequestsUseCase: () -> Flow<List<EventRecord>> = { eventHandler.failedRequests() }
    val _getLogUseCase: () -> Flow<String> = { eventHandler.logRepository.logs() }
    val _addLogUseCase: MultiTypeHandler get() = eventHandler

    init {
        scope.launch(block = LifecycleCollector())
        scope.launch(block = LogFlowCollector())
    }

    suspend fun awaitInitialization() = initialized.await()

    fun trackEvent(event: EventType) {
        scope.launch(block = LockedEmitter(event, System.currentTimeMillis() / 1000))
    }

    fun track(event: EventType) = trackEvent(event)

    fun logEvent(event: EventType) = trackEvent(event)

    fun record(event: EventType) = trackEvent(event)

    /** Set once the pipeline's parts are built; [await] suspends until then. */
    class InitializedFlag {
        private val state = MutableStateFlow(false)

        fun isSet() = state.value

        fun set(value: Boolean) {
            state.value = value
        }

        suspend fun await() {
            state.first { it }
        }
    }
}
