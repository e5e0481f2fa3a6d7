/*
 * Receives the alarm broadcasts and passes each intent, with its context, to runAlarmAction in a
 * coroutine on the injected scope. On the first onReceive, the application component fills the
 * fields through injectAlarmReceiver. The getters and the two lock helpers only read those
 * lateinit fields, so using any of them before injection throws
 * UninitializedPropertyAccessException. goAsync keeps the broadcast open while the coroutine runs.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.boot.runAlarmAction
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.EmailRepository
import app.data5.SleepModeDao
import app.data5.SystemStatusSource
import app.inject.InjectorAccess
import app.model.TimestampHolder
import app.scheduler.AlarmScheduler
import app.ui.compose2.QualityTimeNotifier
import app.usecase.DataSourceAction
import app.usecase.TaggedHolderAction
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The alarms AlarmScheduler sets: a scheduled break's start and end, the reminder five minutes
 * before it, and the daily recap (runAlarmAction). Its fields are filled by
 * AppComponent2.injectAlarmReceiver.
 */
class AlarmIntentReceiver : BroadcastReceiver() {
    lateinit var sleepModeDao: SleepModeDao
    lateinit var dataSourceAction: DataSourceAction
    lateinit var notifier: QualityTimeNotifier
    lateinit var alarmScheduler: AlarmScheduler
    lateinit var taggedHolderAction: TaggedHolderAction
    lateinit var emailRepository: EmailRepository
    lateinit var alarmRepository3: AlarmRepository
    lateinit var appInfoRepository13: AppInfoRepository
    lateinit var systemStatusSource0: SystemStatusSource
    lateinit var alarmRepository5: AlarmRepository
    lateinit var alarmRepository6: AlarmRepository
    lateinit var scope: CoroutineScope

    // The handler's names for them.
    val appUsageRepository get() = sleepModeDao
    val screenUnlockRepository get() = dataSourceAction
    val qtNotificationManager get() = notifier
    val getSettings get() = taggedHolderAction
    val reportRepository get() = emailRepository
    /**
     * Delegates to alarmRepository3, which injection builds as
     * AlarmRepository(provideDataSourceProvider(), 3).
     */
    fun getLockById(lockId: Int) = alarmRepository3.getLockById(lockId)
    /**
     * Suspending, so it can only be called from a coroutine, such as the one onReceive launches.
     */
    suspend fun setLock(lock: TimestampHolder) = appInfoRepository13.save(lock)
    val blockScreenRepository get() = systemStatusSource0
    val lockRepository get() = alarmRepository5
    val lockUseCase get() = alarmRepository6

    /** One alarm is handled at a time. */
    val mutex = Mutex()

    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        // The flag is set only after injectAlarmReceiver returns, so if injection throws, the next
        // broadcast tries again.
        if (!injected) {
            (BroadcastReceiverComponentManager.generatedComponent(context) as InjectorAccess).injectAlarmReceiver(this)
            injected = true
        }
        // Must be called inside onReceive; the broadcast stays pending after onReceive returns,
        // until finish is called.
        val pending: PendingResult? = goAsync()
        scope.launch {
            try {
                runAlarmAction(intent, context)
            } finally {
                // Runs in finally, so the broadcast is released whether runAlarmAction returns or
                // throws.
                pending?.finish()
            }
        }
    }
}
