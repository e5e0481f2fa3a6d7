package com.fenvarex.appdetox.qualitytimeforself.service

import app.core.ServiceComponent
import app.data5.AlarmRepository
import app.data5.BreakRepository
import app.data5.DataStoreService
import app.data5.InsertUsageReport
import app.data5.ScheduleDao
import app.data5.ScreenUnlockDao
import app.data5.UsageAlertQuery
import app.data5.UsageEntryWriter

// The service component's injector of QTService (the service casts its component to QTServiceInjector
// and calls this); it enters the build with the service.

// Fills the fields QTService's observers read (its other fields, which no code of the first
// commit reads, stay unset).
fun QTServiceInjector.injectQTService(service: QTService) = with((this as ServiceComponent).component) {
    service.getSettings = DataStoreService(provideSystemServices())
    service.dataStoreService = provideDataStoreService()
    service.componentHolder = provideSystemStatusSource0()
    service.stateReader = provideSystemStatusSource15()
    service.usageQuery = AlarmRepository(provideDataSourceProvider(), 0)
    service.blockingQuery = provideAlarmRepository5()
    service.blockingStateStore = provideAppInfoRepository13()
    service.limitChecker = UsageAlertQuery(provideDataSourceProvider())
    service.eventReader = ScreenUnlockDao(provideDataSourceProvider())
    service.usageReader = BreakRepository(provideDataSourceProvider())
    service.usageRepository = UsageEntryWriter(provideDataSourceProvider())
    service.appUsageTracker = InsertUsageReport(provideDataSourceProvider())
    service.scheduleDao = ScheduleDao(provideDataSourceProvider())
    service.alarmScheduler = alarmSchedulerProvider.get()
    service.qtNotificationManager = notifierProvider.get()
    service.notificationChannelManager = notifierProvider.get()
    service.workManager = provideWorkManager()
    service.coroutineScope = scopeProvider.get()
}