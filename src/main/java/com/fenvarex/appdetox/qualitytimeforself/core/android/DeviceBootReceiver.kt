/*
 * Handles the broadcasts that follow a reboot or an app update. It builds a BootActionHandler from
 * this receiver, the intent and the context, then runs handle in a coroutine on the injected
 * scope. The fields are filled by injectBootReceiver on the first onReceive, and the getters
 * expose those same objects. lockScreenMutex is the injected Mutex. ownMutex is a separate lock
 * that each instance creates for itself, and code outside the class can reach it only through
 * mutexFor.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.boot.BootActionHandler
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.MessagingSourceI
import app.data5.SellaRelDao
import app.inject.InjectorEntry
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.usecase.TaggedHolderAction
import app.usecase.TaggedHolderQuery
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * After a reboot or an app update: restarts the tracking service, cleans up and reschedules the
 * scheduled breaks (BootActionHandler). Its fields are filled by AppComponent2.injectBootReceiver.
 */
class DeviceBootReceiver : BroadcastReceiver() {
    lateinit var taggedHolderAction: TaggedHolderAction
    lateinit var composeMarker: ComposeMarker
    lateinit var appInfoRepository11: AppInfoRepository
    lateinit var alarmRepository1: AlarmRepository
    lateinit var alarmRepository5: AlarmRepository
    lateinit var alarmScheduler: AlarmScheduler
    lateinit var alarmRepository0: AlarmRepository
    lateinit var messagingSource: MessagingSourceI
    lateinit var appInfoRepository17: AppInfoRepository
    lateinit var sellaRelDao: SellaRelDao
    lateinit var taggedHolderQuery: TaggedHolderQuery
    lateinit var secondSellaRelDao: SellaRelDao
    lateinit var appInfoRepository14: AppInfoRepository
    lateinit var scope: CoroutineScope
    /**
     * Supplied by the component's mutexProvider, unlike ownMutex, which belongs to this instance
     * alone.
     */
    lateinit var mutex: Mutex

    // The handler's names for them.
    val settingsRepository get() = taggedHolderQuery
    val foregroundServiceController get() = composeMarker
    val enabledUseCase get() = appInfoRepository17
    val flagUseCase get() = appInfoRepository14
    val lockRepository get() = alarmRepository0
    val deleteLock get() = alarmRepository1
    val getLockWithProfileByLockId get() = alarmRepository5
    val lockScreenRepository get() = taggedHolderAction
    val profileRepository get() = sellaRelDao
    val sellaRelWriter get() = secondSellaRelDao
    val updateDeviceInfo get() = messagingSource
    val lockScreenMutex get() = mutex

    /** Runs one boot action at a time. */
    private val ownMutex = Mutex()

    private var injected = false

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs once per instance; if it throws, the flag stays false and the next
        // broadcast retries.
        if (!injected) {
            (BroadcastReceiverComponentManager.generatedComponent(context) as InjectorEntry).injectBootReceiver(this)
            injected = true
        }
        val pending: PendingResult? = goAsync()
        scope.launch {
            try {
                // handle receives the launched coroutine's own scope, and the receiver itself, so
                // it can read the injected fields.
                BootActionHandler(this@DeviceBootReceiver, intent, context).handle(this)
            } finally {
                // In finally, so the broadcast ends even when handle throws.
                pending?.finish()
            }
        }
    }

    companion object {
        /**
         * Exposes the private ownMutex through the companion, without making it a public member.
         */
        fun mutexFor(receiver: DeviceBootReceiver) = receiver.ownMutex
    }
}
