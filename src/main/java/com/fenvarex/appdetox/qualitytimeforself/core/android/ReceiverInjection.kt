/*
 * Fills the lateinit fields of the two receivers from the application component. Each receiver
 * casts its component to InjectorAccess or InjectorEntry. These functions then cast it again to
 * AppComponent2, so the component must be an AppComponent2, or a ClassCastException is thrown.
 * Some fields come from a provide method or a Provider's get. Others are built here around a
 * freshly obtained source, with a number as the second argument.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.android

import app.core.AppComponent2
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.EmailRepository
import app.data5.SellaRelDao
import app.inject.InjectorAccess
import app.inject.InjectorEntry

// The application component's injectors of the two receivers (the receivers cast the component to
// InjectorAccess / InjectorEntry and call these); they enter the build with the receivers.

// Fills the receiver's injected fields.
fun InjectorAccess.injectAlarmReceiver(receiver: AlarmIntentReceiver) = with(this as AppComponent2) {
    receiver.sleepModeDao = provideSleepModeDao()

    receiver.dataSourceAction = provideDataSourceAction()

    receiver.notifier = notifierProvider.get()

    receiver.alarmScheduler = alarmSchedulerProvider.get()

    receiver.taggedHolderAction = provideTaggedHolderAction()

    // Built here rather than provided: an EmailRepository over the database provider, with 2 as
    // its second argument.
    receiver.emailRepository = EmailRepository(provideDatabaseProvider(), 2)

    receiver.alarmRepository3 = AlarmRepository(provideDataSourceProvider(), 3)

    receiver.appInfoRepository13 = provideAppInfoRepository13()

    receiver.systemStatusSource0 = provideSystemStatusSource0()

    receiver.alarmRepository5 = provideAlarmRepository5()

    receiver.alarmRepository6 = provideAlarmRepository6()

    // The scope that onReceive launches its coroutine on.
    receiver.scope = scopeProvider.get()
}

// Fills the receiver's injected fields.
fun InjectorEntry.injectBootReceiver(receiver: DeviceBootReceiver) = with(this as AppComponent2) {
    receiver.taggedHolderAction = provideTaggedHolderAction()

    receiver.composeMarker = composeMarkerProvider.get()

    // One of three AppInfoRepository instances over system services. They differ only in the
    // number (11 here, 17 and 14 below), which selects the field each one fills.
    receiver.appInfoRepository11 = AppInfoRepository(provideSystemServices(), 11)

    receiver.alarmRepository1 = AlarmRepository(provideDataSourceProvider(), 1)

    receiver.alarmRepository5 = provideAlarmRepository5()

    receiver.alarmScheduler = alarmSchedulerProvider.get()

    receiver.alarmRepository0 = AlarmRepository(provideDataSourceProvider(), 0)

    // Both values are obtained but not assigned.
    provideDataSourceProvider()
    notifierProvider.get()

    receiver.messagingSource = provideMessagingSource()

    receiver.appInfoRepository17 = AppInfoRepository(provideSystemServices(), 17)

    // A separate SellaRelDao instance from secondSellaRelDao; each is built over its own
    // provideDataSourceProvider call.
    receiver.sellaRelDao = SellaRelDao(provideDataSourceProvider())

    receiver.taggedHolderQuery = provideTaggedHolderQuery()

    receiver.secondSellaRelDao = SellaRelDao(provideDataSourceProvider())

    receiver.appInfoRepository14 = AppInfoRepository(provideSystemServices(), 14)

    receiver.scope = scopeProvider.get()

    // Becomes the receiver's lockScreenMutex.
    receiver.mutex = mutexProvider.get()
}
