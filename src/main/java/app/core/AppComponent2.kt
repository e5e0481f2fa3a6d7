package app.core

import android.content.res.Resources
import android.os.Handler
import androidx.credentials.CredentialManagerImpl
import androidx.work.impl.WorkManagerImpl
import app.builder.BuilderAccess
import app.builder.BuilderEntry
import app.component.FactoryEntry
import app.component.ManagerEntry
import app.dao.UsageRepository
import app.data.DataSourceProvider
import app.di.ProviderFactory
import app.generated.ComponentHolder
import app.holder.TaggedHolder
import app.inject.ClientHolder
import app.inject.EntryPoint
import app.inject.InjectorAccess
import app.inject.InjectorEntry
import app.ui.compose2.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.QualityTimeNotifier
import app.monitor.UsageMonitorHolder
import app.network.calls.QualityTimeApiClient
import app.scope.ScopeAccess
import app.scope.ScopeEntry
import app.state.ActivationStateManager
import app.sync.DatabaseProvider
import app.usage.AppUsageMonitor
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.AppLabelResolver
import app.usecase.DataSourceAction
import app.data5.EmailRepository
import app.usecase.INSERT_USAGE_REPORT
import app.data5.SellaRelDao
import app.data5.MessagingSourceI
import app.data5.SleepModeDao
import app.data5.SystemStatusSource
import app.usecase.TaggedHolderAction
import app.usecase.TaggedHolderQuery
import app.wiring.WiringEntry
import com.fenvarex.appdetox.qualitytimeforself.core.android.AlarmIntentReceiver
import com.fenvarex.appdetox.qualitytimeforself.core.android.DeviceBootReceiver

class AppComponent2(
    @JvmField val appModule: A1.d_2
) : CoreComponent,
    ClientHolder,
    EntryPoint,
    InjectorEntry,
    InjectorAccess,
    FactoryEntry,
    ManagerEntry,
    ScopeEntry,
    ScopeAccess,
    WiringEntry,
    BuilderEntry,
    BuilderAccess,
    ComponentHolder {

    @JvmField val self = this

    // Providers, each created for the binding id passed in.
    @JvmField val telephonyManagerProvider: BreakTimeSectionLambda = BreakTimeSectionLambda(self, 0)
    @JvmField val powerManagerProvider: BreakTimeSectionLambda = BreakTimeSectionLambda(self, 1)
    @JvmField val usageStatsManagerProvider: BreakTimeSectionLambda = BreakTimeSectionLambda(self, 2)
    @JvmField val telecomManagerProvider: BreakTimeSectionLambda = BreakTimeSectionLambda(self, 3)
    @JvmField val dataExportManagerProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 4)
    @JvmField val connectivityManagerProvider: BreakTimeSectionLambda = BreakTimeSectionLambda(self, 5)
    @JvmField val accessTokenInvalidatedEventManagerProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 6)
    @JvmField val handlerProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 7)
    @JvmField val scopeProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 9)
    @JvmField val installedAppsManagerProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 8)
    @JvmField val provider10: o6.c_2 = ProviderFactory.createStateFlow(self, 10)
    @JvmField val provider11: o6.c_2 = ProviderFactory.createStateFlow(self, 11)
    @JvmField val provider12: o6.c_2 = o6.a_2.b(BreakTimeSectionLambda(self, 12))
    @JvmField val provider14: o6.c_2 = ProviderFactory.createStateFlow(self, 14)
    @JvmField val provider13: o6.c_2 = ProviderFactory.createStateFlow(self, 13)
    @JvmField val provider15: o6.c_2 = ProviderFactory.createStateFlow(self, 15)
    @JvmField val provider16: o6.c_2 = ProviderFactory.createStateFlow(self, 16)
    @JvmField val provider17: o6.c_2 = ProviderFactory.createStateFlow(self, 17)
    @JvmField val notifierProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 18)
    @JvmField val provider19: o6.c_2 = ProviderFactory.createStateFlow(self, 19)
    @JvmField val provider22: o6.c_2 = ProviderFactory.createStateFlow(self, 22)
    @JvmField val provider21: o6.c_2 = ProviderFactory.createStateFlow(self, 21)
    @JvmField val provider24: o6.c_2 = ProviderFactory.createStateFlow(self, 24)
    @JvmField val composeMarkerProvider: o6.c_2 = o6.a_2.b(BreakTimeSectionLambda(self, 23))
    @JvmField val provider20: o6.c_2 = o6.e.a(BreakTimeSectionLambda(self, 20))
    @JvmField val provider25: o6.c_2 = o6.e.a(BreakTimeSectionLambda(self, 25))
    @JvmField val provider26: o6.c_2 = o6.e.a(BreakTimeSectionLambda(self, 26))
    @JvmField val provider27: o6.c_2 = o6.e.a(BreakTimeSectionLambda(self, 27))
    @JvmField val alarmSchedulerProvider: o6.c_2 = o6.a_2.b(BreakTimeSectionLambda(self, 29))
    @JvmField val provider30: BreakTimeSectionLambda = BreakTimeSectionLambda(self, 30)
    @JvmField val provider28: o6.c_2 = o6.e.a(BreakTimeSectionLambda(self, 28))
    @JvmField val provider31: o6.c_2 = o6.e.a(BreakTimeSectionLambda(self, 31))
    @JvmField val mutexProvider: o6.c_2 = ProviderFactory.createStateFlow(self, 32)
    @JvmField val provider33: o6.c_2 = o6.a_2.b(BreakTimeSectionLambda(self, 33))
    @JvmField val provider34: o6.c_2 = ProviderFactory.createStateFlow(self, 34)
    @JvmField val provider35: o6.c_2 = ProviderFactory.createStateFlow(self, 35)

    companion object {

        @JvmStatic
        fun provideAppLabelResolver(component: AppComponent2): AppLabelResolver {
            val labelResolver = component.provideUsageMonitorHolder()

            return AppLabelResolver(labelResolver)
        }


        @JvmStatic
        fun provideCredentialManager(component: AppComponent2): CredentialManagerImpl {
            val context = component.appModule.a
            w0.e.e(context)

            // Returns the credential manager implementation associated with the app context.
            return CredentialManagerImpl(context)
        }

        @JvmStatic
        fun provideResources(component: AppComponent2): Resources {
            val context = component.appModule.a
            w0.e.e(context)
            // Returns the application's resources.
            return context.resources
        }

        @JvmStatic
        fun provideInsertUsageReport(component: AppComponent2): INSERT_USAGE_REPORT {
            return INSERT_USAGE_REPORT(component.provideDataSourceProvider())
        }
    }

    fun provideSystemStatusSource0(): SystemStatusSource {
        return SystemStatusSource(provideUsageMonitorHolder(), 0)
    }

    fun provideTaggedHolder(): TaggedHolder {
        return TaggedHolder(
            UsageRepository(
                o6.a_2.a(provider10),
                o6.a_2.a(provider11),
                1
            ),
            3
        )
    }

    fun provideDataSourceProvider(): DataSourceProvider {
        return DataSourceProvider(
            UsageRepository(o6.a_2.a(provider13), o6.a_2.a(provider15), 0),
            o6.a_2.a(provider10)
        )
    }

    fun provideSleepModeDao(): SleepModeDao {
        return SleepModeDao(provideDataSourceProvider())
    }

    fun provideAlarmRepository5(): AlarmRepository {
        return AlarmRepository(provideDataSourceProvider(), 5)
    }

    fun provideTaggedHolderAction(): TaggedHolderAction {
        return TaggedHolderAction(provideTaggedHolder())
    }

    fun provideDataSourceAction(): DataSourceAction {
        return DataSourceAction(provideDataSourceProvider())
    }

    fun provideTaggedHolderQuery(): TaggedHolderQuery {
        return TaggedHolderQuery(provideTaggedHolder())
    }

    // Fills the receiver's injected fields.
    fun injectAlarmReceiver(receiver: AlarmIntentReceiver) {
        receiver.sleepModeDao = provideSleepModeDao()

        receiver.dataSourceAction = provideDataSourceAction()

        receiver.notifier = notifierProvider.get() as QualityTimeNotifier

        receiver.alarmScheduler = alarmSchedulerProvider.get() as AlarmScheduler

        receiver.taggedHolderAction = provideTaggedHolderAction()

        receiver.emailRepository = EmailRepository(provideDatabaseProvider(), 2)

        receiver.alarmRepository3 = AlarmRepository(provideDataSourceProvider(), 3)

        receiver.appInfoRepository13 = provideAppInfoRepository13()

        receiver.systemStatusSource0 = provideSystemStatusSource0()

        receiver.alarmRepository5 = provideAlarmRepository5()

        receiver.alarmRepository6 = provideAlarmRepository6()

        receiver.scope = scopeProvider.get() as I7.F_2
    }

    // Fills the receiver's injected fields.
    fun injectBootReceiver(receiver: DeviceBootReceiver) {
        receiver.taggedHolderAction = provideTaggedHolderAction()

        receiver.composeMarker = composeMarkerProvider.get() as ComposeMarker

        receiver.appInfoRepository11 = AppInfoRepository(provideTaggedHolder(), 11)

        receiver.alarmRepository1 = AlarmRepository(provideDataSourceProvider(), 1)

        receiver.alarmRepository5 = provideAlarmRepository5()

        receiver.alarmScheduler = alarmSchedulerProvider.get() as AlarmScheduler

        receiver.alarmRepository0 = AlarmRepository(provideDataSourceProvider(), 0)

        // Both values are obtained but not assigned.
        provideDataSourceProvider()
        notifierProvider.get() as QualityTimeNotifier

        receiver.messagingSource = provideMessagingSource()

        receiver.appInfoRepository17 = AppInfoRepository(provideTaggedHolder(), 17)

        receiver.sellaRelDao = SellaRelDao(provideDataSourceProvider())

        receiver.taggedHolderQuery = provideTaggedHolderQuery()

        receiver.secondSellaRelDao = SellaRelDao(provideDataSourceProvider())

        receiver.appInfoRepository14 = AppInfoRepository(provideTaggedHolder(), 14)

        receiver.scope = scopeProvider.get() as I7.F_2

        receiver.mutex = mutexProvider.get() as S7.a_2
    }

    fun provideAlarmRepository6(): AlarmRepository {
        return AlarmRepository(provideDataSourceProvider(), 6)
    }

    fun provideSystemStatusSource11(): SystemStatusSource {
        return SystemStatusSource(provideUsageMonitorHolder(), 11)
    }

    fun provideSystemStatusSource15(): SystemStatusSource {
        return SystemStatusSource(provideUsageMonitorHolder(), 15)
    }

    fun provideSystemStatusSource19(): SystemStatusSource {
        return SystemStatusSource(provideUsageMonitorHolder(), 19)
    }

    fun provideDatabaseProvider(): DatabaseProvider {
        return DatabaseProvider(
            QualityTimeApiClient(o6.a_2.a(provider21)),
            provideAppDependencies(),
            UsageRepository(o6.a_2.a(provider13), o6.a_2.a(provider15), 0),
            o6.a_2.a(provider10)
        )
    }

    fun provideAppInfoRepository13(): AppInfoRepository {
        return AppInfoRepository(provideTaggedHolder(), 13)
    }

    fun provideWorkManager(): WorkManagerImpl {
        val context = appModule.a
        w0.e.e(context)
        return WorkManagerImpl.getInstance(context)
    }

    fun provideAppDependencies(): AppUsageMonitor {

        // Obtain the application context from the module.
        val context = appModule.a
        w0.e.e(context)

        val telephonyManager = o6.a_2.a(telephonyManagerProvider)
        val powerManager = o6.a_2.a(powerManagerProvider)
        val usageStatsManager = o6.a_2.a(usageStatsManagerProvider)
        val telecomManager = o6.a_2.a(telecomManagerProvider)
        val dataExportManager = o6.a_2.a(dataExportManagerProvider)
        val connectivityManager = o6.a_2.a(connectivityManagerProvider)
        val accessTokenInvalidatedEventManager = o6.a_2.a(accessTokenInvalidatedEventManagerProvider)
        val handler = handlerProvider.get() as Handler
        val installedAppsManager = o6.a_2.a(installedAppsManagerProvider)

        val builder = AppUsageMonitor(0)

        builder.context = context

        builder.telephonyManager = telephonyManager

        builder.powerManager = powerManager

        builder.usageStatsManager = usageStatsManager

        builder.telecomManager = telecomManager

        builder.dataExportManager = dataExportManager

        builder.connectivityManager = connectivityManager

        builder.accessTokenInvalidatedEventManager = accessTokenInvalidatedEventManager

        builder.handler = handler

        builder.installedAppsManager = installedAppsManager

        builder.primaryState = t0.t_2.o(ActivationStateManager(25))

        builder.secondaryState = t0.t_2.o(ActivationStateManager(26))

        return builder
    }

    fun provideUsageMonitorHolder(): UsageMonitorHolder {
        return UsageMonitorHolder(provideAppDependencies(), 25)
    }

    fun provideMessagingSource(): MessagingSourceI {
        return MessagingSourceI(provideDatabaseProvider())
    }

}
