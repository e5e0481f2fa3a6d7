/*
 * Watches posted notifications and, while a break is running, records the ones it mutes. The
 * decisions are made by coroutines in app.notifications.blocking, which read this service's
 * properties. onCreate pulls the repositories from the Hilt entry point and starts
 * BlockingObserverCoroutine. Each posted notification then gets its own PostNotificationCoroutine.
 * A ServiceLifecycleDispatcher turns the service callbacks into lifecycle events, so every
 * coroutine in lifecycleScope lasts from onCreate until the listener disconnects.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.notifications

import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import entrypoint.InitializerEntryPoint
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.data5.ScheduleDao
import app.data5.insertAll
import app.model.MutedNotification
import app.model.TimestampHolder
import app.notifications.blocking.BlockStateProvider
import app.notifications.blocking.BlockingObserverCoroutine
import app.notifications.blocking.PostNotificationCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class BlockNotificationService : NotificationListenerService(), LifecycleOwner {

    /**
     * This field and the three below are assigned only in onCreate. Reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var blockRepository: ScheduleDao

    lateinit var settingsStore: AlarmRepository

    lateinit var appSettings: DataStoreService

    lateinit var deviceInfo: AppInfoRepository

    /**
     * Must be initialized before lifecycleRegistry below, which reads its lifecycle, because
     * property initializers run top to bottom.
     */
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    /**
     * This flow has no replay and no buffer. An emit suspends until every collector has taken the
     * value, and a value emitted while nobody collects is dropped.
     */
    private val blockedNotificationObserverEventData = MutableSharedFlow<StatusBarNotification>()

    private val sbnFlow by lazy {
        MutableStateFlow<StatusBarNotification?>(null)
    }

    private val blockedNotificationFlow by lazy {
        MutableStateFlow<List<StatusBarNotification>>(emptyList())
    }

    /**
     * Added to each launch below, so the work runs on IO. An uncaught exception goes to the empty
     * handler and ends only that coroutine, without crashing the process.
     */
    private val blockServiceScope = Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }

    val eventScope = Mutex()

    /**
     * The cast is needed because the dispatcher exposes its lifecycle only as Lifecycle.
     */
    val lifecycleRegistry = lifecycleDispatcher.lifecycle as LifecycleRegistry
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // What the blocking collectors (app.notifications.blocking) read of the service.

    /** Posted notifications, handed on one at a time by PostNotificationCoroutine. */
    val commandChannel get() = blockedNotificationObserverEventData

    val getSettings get() = appSettings

    /**
     * A bound function reference. settingsStore is read each time this getter runs, so the getter
     * must not be used before onCreate.
     */
    val getLockWithProfileByLockId get() = settingsStore::getLockWithProfileByLockId

    /** The running break's lock id, from the settings. */
    val lazyBlockState = lazy(BlockStateProvider(this, 0))

    /** Whether the running break's profile mutes notifications. */
    val lazyNotificationState = lazy(BlockStateProvider(this, 1))

    suspend fun setLock(lock: TimestampHolder) = deviceInfo.save(lock)

    /**
     * Wraps the single notification in a one-element array because insertAll takes an array.
     */
    suspend fun insertMutedNotifications(notification: MutedNotification) = blockRepository.insertAll(arrayOf(notification))

    /**
     * The dispatcher is told before super so that ON_START is dispatched ahead of the binding.
     */
    override fun onBind(intent: Intent?): IBinder? {
        lifecycleDispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    /**
     * ON_CREATE must be dispatched before super.onCreate, as the dispatcher requires.
     */
    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()

        // Dependencies are pulled from the Hilt entry point of the application
        val appContext = applicationContext.applicationContext
            ?: throw IllegalStateException("applicationContext was not found in InitializerEntryPoint")
        // All four fields are assigned before the observer is launched, so the observer can read
        // them safely from its first step.
        val entryPoint = EntryPointAccessors.fromApplication(appContext, InitializerEntryPoint::class.java)
        blockRepository = ScheduleDao(entryPoint.scheduleSource())
        settingsStore = entryPoint.alarmRepository()
        appSettings = entryPoint.dataStoreService()
        deviceInfo = entryPoint.appInfoRepository()

        // The observer is cancelled together with lifecycleScope when onListenerDisconnected
        // dispatches ON_DESTROY.
        lifecycleScope.launch(blockServiceScope) {
            BlockingObserverCoroutine(this@BlockNotificationService).invoke(this)
        }
    }

    override fun onListenerConnected() {
        this.lifecycleDispatcher.onServicePreSuperOnStart()
        super.onListenerConnected()
    }

    /**
     * Dispatches ON_STOP and ON_DESTROY, which cancels lifecycleScope and every coroutine launched
     * in it.
     */
    override fun onListenerDisconnected() {
        this.lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onListenerDisconnected()
    }

    /**
     * Called on the main thread. Each notification gets its own coroutine, so the callback returns
     * at once, and several notifications are handled concurrently in no fixed order.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        lifecycleScope.launch(blockServiceScope) {
            PostNotificationCoroutine(
                this@BlockNotificationService, sbn
            ).invoke(this)
        }
    }
}
