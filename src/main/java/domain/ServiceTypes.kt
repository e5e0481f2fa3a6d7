/*
 * Gives role names to the application's data sources. A typealias is only another name, so aliases
 * that share a target, such as UsageQuery and StateQuery, are one type and can be used in each
 * other's place.
 */
package domain

// The types of QTService's injected fields, as the application's data sources (app.data5) that
// ServiceComponent.injectQTService hands it.

typealias SessionTracker = app.data5.SessionDao
typealias UsageQuery = app.data5.AlarmRepository
typealias StateQuery = app.data5.AlarmRepository
/**
 * PreferenceUpdater, SettingsStore and BlockingStateStore all name AppInfoRepository, so a change
 * to it reaches all three.
 */
typealias PreferenceUpdater = app.data5.AppInfoRepository
typealias SettingsStore = app.data5.AppInfoRepository
typealias BlockingStateStore = app.data5.AppInfoRepository
typealias UsageReader = app.data5.BreakRepository
typealias ProfileProvider = app.data5.SellaRelDao
typealias GetSettings = app.data5.DataStoreService
typealias LimitChecker = app.data5.UsageAlertQuery
typealias PeriodReader = app.data5.UsageChartSource
typealias Preferences = app.data5.DataStoreMapper
typealias UsageObserver = app.data5.SleepModeDao
typealias HistoryReader = app.data5.SleepModeDao
typealias UsageTotals = app.data5.ScreenUnlockDao
typealias EventReader = app.data5.ScreenUnlockDao
typealias StateHolder = app.data5.SystemStatusSource
typealias StateReader = app.data5.SystemStatusSource
typealias UsageRepository = app.data5.UsageEntryWriter
typealias AppUsageTracker = app.data5.InsertUsageReport
/**
 * This is the one alias whose target is outside app.data5.
 */
typealias AlarmScheduler = app.scheduler.AlarmScheduler
