/*
 * Builds and hands out the application-wide object graph for a Hilt-style dependency injection
 * setup. Each binding gets a provider field made as ServiceFactory(self, id). Most are wrapped in
 * DoubleCheck, so the first get() creates an instance and caches it. The worker factories use
 * SingleCheck instead, and provider ids 0–3, 5 and 30 are left unwrapped. Repositories, sources
 * and holders have no cached provider: the provide methods build them fresh on every call, passing
 * dagger.Lazy handles over the cached providers so databases, Moshi and similar objects are
 * created only when first used. The many one-line aliases and entry-point overrides route to these
 * same bindings. The application context always comes from appModule.
 */
package app.core

import android.app.usage.UsageStatsManager
import android.content.res.Resources
import android.os.Handler
import android.os.PowerManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import androidx.credentials.CredentialManager
import androidx.work.impl.WorkManagerImpl
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import androidx.datastore.core.DataStore
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import api.EntityThisMapper
import app.builder.ActivityRetainedCBuilder
import app.builder.BuilderAccess
import app.builder.BuilderEntry
import app.component.FactoryEntry
import app.component.ManagerEntry
import app.dao.UsageRepository
import app.source.DataSourceProvider
import app.generated.ComponentHolder
import app.viewmodel.TaggedHolder
import app.di.ClientHolder
import app.inject.EntryPoint
import app.inject.InjectorAccess
import app.inject.InjectorEntry
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.QualityTimeNotifier
import app.network.calls.QualityTimeApiClient
import app.scope.ScopeAccess
import app.scope.ScopeEntry
import app.sync.DatabaseProvider
import app.monitor.AppUsageMonitor
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.AppLabelResolver
import app.usecase.DataSourceAction
import app.data5.EmailRepository
import app.data5.InsertUsageReport
import app.data5.SellaRelDao
import app.data5.MessagingSourceI
import app.data5.SleepModeDao
import app.data5.SystemStatusSource
import app.usecase.TaggedHolderAction
import app.usecase.TaggedHolderQuery
import app.wiring.WiringEntry
import app.builder.ServiceCBuilder
import app.datastore.actions.Settings
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.ScheduleDao
import app.data5.ScreenUnlockDao
import app.device.UsageExporter
import app.device.UsageMonitor
import device.DeviceInfo
import service.AppNotifierHolder
import app.di.AppDependencies
import app.di.AppEntryPoint
import app.di.LoginEntryPoint
import app.install.referrer.SessionRepository
import app.ui.compose2.LocaleRepository
import coil.ImageLoader
import com.facebook.login.LoginManager
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase
import com.squareup.moshi.Moshi
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * The ApplicationContextModule is the only constructor input. Every context in the graph is read
 * from it through ApplicationContextModule_ProvideContextFactory and passed through
 * Preconditions.checkNotNullFromProvides, which throws if the module yields null.
 */
class AppComponent2(
    @JvmField val appModule: ApplicationContextModule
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
    ComponentHolder,
    AppDependencies,
    AppEntryPoint,
    LoginEntryPoint {

    /**
     * Declared ahead of the provider fields, which are initialized in source order and each hand
     * this reference to their ServiceFactory, so the factory can call back into the component when
     * get() runs.
     */
    @JvmField val self = this

    // Providers, each created for the binding id passed in.
    @JvmField val telephonyManagerProvider: javax.inject.Provider<TelephonyManager> = ServiceFactory(self, 0)
    /**
     * Unwrapped providers like this one go back to ServiceFactory on every get(), so each call can
     * yield a new object.
     */
    @JvmField val powerManagerProvider: javax.inject.Provider<PowerManager> = ServiceFactory(self, 1)
    @JvmField val usageStatsManagerProvider: javax.inject.Provider<UsageStatsManager> = ServiceFactory(self, 2)
    @JvmField val telecomManagerProvider: javax.inject.Provider<TelecomManager> = ServiceFactory(self, 3)
    /**
     * DoubleCheck.provider uses thread-safe double-checked locking: the first get() runs
     * ServiceFactory id 4, and every later get() returns that same instance.
     */
    @JvmField val dataExportManagerProvider: javax.inject.Provider<UsageExporter> = DoubleCheck.provider<UsageExporter>(ServiceFactory(self, 4))
    @JvmField val connectivityManagerProvider: javax.inject.Provider<ConnectivityManager> = ServiceFactory(self, 5)
    @JvmField val accessTokenInvalidatedEventManagerProvider: javax.inject.Provider<DeviceInfo> = DoubleCheck.provider<DeviceInfo>(ServiceFactory(self, 6))
    @JvmField val handlerProvider: javax.inject.Provider<Handler> = DoubleCheck.provider<Handler>(ServiceFactory(self, 7))
    /**
     * Field order need not follow id order (9 comes before 8 here); only the id passed to
     * ServiceFactory picks what gets built.
     */
    @JvmField val scopeProvider: javax.inject.Provider<CoroutineScope> = DoubleCheck.provider<CoroutineScope>(ServiceFactory(self, 9))
    @JvmField val installedAppsManagerProvider: javax.inject.Provider<UsageMonitor> = DoubleCheck.provider<UsageMonitor>(ServiceFactory(self, 8))
    @JvmField val provider10: javax.inject.Provider<Moshi> = DoubleCheck.provider<Moshi>(ServiceFactory(self, 10))
    @JvmField val provider11: javax.inject.Provider<DataStore<Settings>> = DoubleCheck.provider<DataStore<Settings>>(ServiceFactory(self, 11))
    @JvmField val provider12: javax.inject.Provider<AppNotifierHolder> = DoubleCheck.provider<AppNotifierHolder>(ServiceFactory(self, 12))
    @JvmField val provider14: javax.inject.Provider<Executor> = DoubleCheck.provider<Executor>(ServiceFactory(self, 14))
    @JvmField val provider13: javax.inject.Provider<QualityTimeDatabase> = DoubleCheck.provider<QualityTimeDatabase>(ServiceFactory(self, 13))
    @JvmField val provider15: javax.inject.Provider<RankCriteriaDatabase> = DoubleCheck.provider<RankCriteriaDatabase>(ServiceFactory(self, 15))
    @JvmField val provider16: javax.inject.Provider<OkHttpClient> = DoubleCheck.provider<OkHttpClient>(ServiceFactory(self, 16))
    @JvmField val provider17: javax.inject.Provider<ImageLoader> = DoubleCheck.provider<ImageLoader>(ServiceFactory(self, 17))
    @JvmField val notifierProvider: javax.inject.Provider<QualityTimeNotifier> = DoubleCheck.provider<QualityTimeNotifier>(ServiceFactory(self, 18))
    @JvmField val provider19: javax.inject.Provider<Executor> = DoubleCheck.provider<Executor>(ServiceFactory(self, 19))
    @JvmField val provider22: javax.inject.Provider<Retrofit> = DoubleCheck.provider<Retrofit>(ServiceFactory(self, 22))
    @JvmField val provider21: javax.inject.Provider<EntityThisMapper> = DoubleCheck.provider<EntityThisMapper>(ServiceFactory(self, 21))
    @JvmField val provider24: javax.inject.Provider<Handler> = DoubleCheck.provider<Handler>(ServiceFactory(self, 24))
    @JvmField val composeMarkerProvider: javax.inject.Provider<ComposeMarker> = DoubleCheck.provider<ComposeMarker>(ServiceFactory(self, 23))
    /**
     * SingleCheck also caches the first value, but without locking, so concurrent first calls may
     * each run the factory. These assisted factories feed the map in hiltWorkerFactory.
     */
    @JvmField val provider20: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider<WorkerAssistedFactory<out ListenableWorker>>(ServiceFactory(self, 20))
    @JvmField val provider25: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider<WorkerAssistedFactory<out ListenableWorker>>(ServiceFactory(self, 25))
    @JvmField val provider26: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider<WorkerAssistedFactory<out ListenableWorker>>(ServiceFactory(self, 26))
    @JvmField val provider27: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider<WorkerAssistedFactory<out ListenableWorker>>(ServiceFactory(self, 27))
    @JvmField val alarmSchedulerProvider: javax.inject.Provider<AlarmScheduler> = DoubleCheck.provider<AlarmScheduler>(ServiceFactory(self, 29))
    /**
     * LoginManager is the one binding with an id of 30 or above that has no caching wrapper, so
     * each get() asks ServiceFactory again.
     */
    @JvmField val provider30: javax.inject.Provider<LoginManager> = ServiceFactory(self, 30)
    @JvmField val provider28: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider<WorkerAssistedFactory<out ListenableWorker>>(ServiceFactory(self, 28))
    @JvmField val provider31: javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> = SingleCheck.provider<WorkerAssistedFactory<out ListenableWorker>>(ServiceFactory(self, 31))
    @JvmField val mutexProvider: javax.inject.Provider<Mutex> = DoubleCheck.provider<Mutex>(ServiceFactory(self, 32))
    /**
     * Typed as Any, so callers must cast whatever ServiceFactory id 33 returns.
     */
    @JvmField val provider33: javax.inject.Provider<Any> = DoubleCheck.provider<Any>(ServiceFactory(self, 33))
    @JvmField val provider34: javax.inject.Provider<LocaleRepository> = DoubleCheck.provider<LocaleRepository>(ServiceFactory(self, 34))
    @JvmField val provider35: javax.inject.Provider<SessionRepository> = DoubleCheck.provider<SessionRepository>(ServiceFactory(self, 35))

    /**
     * Static helpers take the component explicitly, so they can be called with only a component
     * reference rather than through an instance method.
     */
    companion object {

        @JvmStatic
        fun provideAppLabelResolver(component: AppComponent2): AppLabelResolver {
            // Each call builds a new chain: a fresh TaggedHolder around a fresh AppUsageMonitor,
            // then the resolver around that.
            val labelResolver = component.provideTaggedHolder()

            return AppLabelResolver(labelResolver)
        }


        @JvmStatic
        fun provideCredentialManager(component: AppComponent2): CredentialManager {
            // CredentialManager.create is called on every invocation, so no instance is cached
            // here.
            val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))

            // Returns the credential manager implementation associated with the app context.
            return CredentialManager.create(context)
        }

        @JvmStatic
        fun provideResources(component: AppComponent2): Resources {
            val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule))
            // Returns the application's resources.
            return context.resources
        }

        // Pure forwarder; both names yield a new InsertUsageReport on each call.
        @JvmStatic
        fun createInsertUsageReport(component: AppComponent2) = provideInsertUsageReport(component)

        @JvmStatic
        fun provideInsertUsageReport(component: AppComponent2): InsertUsageReport {
            // Wraps a fresh DataSourceProvider, whose databases are still the shared singletons
            // behind provider13 and provider15.
            return InsertUsageReport(component.provideDataSourceProvider())
        }
    }

    /**
     * The int passed with the holder picks the variant; this class creates SystemStatusSource with
     * 0, 7, 11, 15 and 19.
     */
    fun provideSystemStatusSource0(): SystemStatusSource {
        return SystemStatusSource(provideTaggedHolder(), 0)
    }

    /**
     * This TaggedHolder wraps a UsageRepository over Moshi (10) and DataStore<Settings> (11) with
     * tag 1, under holder tag 3. provideTaggedHolder uses the same holder type around an
     * AppUsageMonitor with tag 25, so the int, not the type, separates them.
     */
    fun provideSystemServices(): TaggedHolder {
        return TaggedHolder(
            UsageRepository(
                DoubleCheck.lazy(provider10),
                DoubleCheck.lazy(provider11),
                1
            ),
            3
        )
    }

    /**
     * DoubleCheck.lazy over providers that are already DoubleCheck means every repository built
     * here shares the same two database instances, created on the first lazy get(). Tag 0
     * distinguishes this UsageRepository from the Moshi/DataStore one.
     */
    fun provideDataSourceProvider(): DataSourceProvider {
        return DataSourceProvider(
            UsageRepository(DoubleCheck.lazy(provider13), DoubleCheck.lazy(provider15), 0),
            DoubleCheck.lazy(provider10)
        )
    }

    /**
     * New on each call, like every repository below; no instance is shared between callers.
     */
    fun provideSleepModeDao(): SleepModeDao {
        return SleepModeDao(provideDataSourceProvider())
    }

    /**
     * AlarmRepository comes in two variants, 5 and 6, each over its own fresh DataSourceProvider.
     */
    fun provideAlarmRepository5(): AlarmRepository {
        return AlarmRepository(provideDataSourceProvider(), 5)
    }

    fun provideTaggedHolderAction(): TaggedHolderAction {
        return TaggedHolderAction(provideSystemServices())
    }

    fun provideDataSourceAction(): DataSourceAction {
        return DataSourceAction(provideDataSourceProvider())
    }

    fun provideTaggedHolderQuery(): TaggedHolderQuery {
        return TaggedHolderQuery(provideSystemServices())
    }

    fun provideAlarmRepository6(): AlarmRepository {
        return AlarmRepository(provideDataSourceProvider(), 6)
    }

    fun provideSystemStatusSource11(): SystemStatusSource {
        return SystemStatusSource(provideTaggedHolder(), 11)
    }

    fun provideSystemStatusSource15(): SystemStatusSource {
        return SystemStatusSource(provideTaggedHolder(), 15)
    }

    fun provideSystemStatusSource19(): SystemStatusSource {
        return SystemStatusSource(provideTaggedHolder(), 19)
    }

    /**
     * Unlike the other repositories, QualityTimeApiClient and the last argument get the raw
     * providers (21 and 10) rather than dagger.Lazy wrappers. A fresh AppUsageMonitor is built for
     * each DatabaseProvider.
     */
    fun provideDatabaseProvider(): DatabaseProvider {
        return DatabaseProvider(
            QualityTimeApiClient(provider21),
            provideAppDependencies(),
            UsageRepository(DoubleCheck.lazy(provider13), DoubleCheck.lazy(provider15), 0),
            provider10
        )
    }

    fun provideAppInfoRepository13(): AppInfoRepository {
        return AppInfoRepository(provideSystemServices(), 13)
    }

    /**
     * WorkManagerImpl.getInstance returns the process-wide instance rather than creating one per
     * call.
     */
    override fun provideWorkManager(): WorkManagerImpl {
        val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(appModule))
        return WorkManagerImpl.getInstance(context)
    }

    /**
     * Builds the monitor by setting fields one by one after construction, so every dependency must
     * be assigned before it is returned.
     */
    fun provideAppDependencies(): AppUsageMonitor {

        // Obtain the application context from the module.
        val context = Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(appModule))

        // Each DoubleCheck.lazy caches its first get() for this monitor only. The unscoped system
        // managers therefore resolve once per monitor, and the scoped ones resolve to the
        // component-wide singleton.
        val telephonyManager = DoubleCheck.lazy(telephonyManagerProvider)
        val powerManager = DoubleCheck.lazy(powerManagerProvider)
        val usageStatsManager = DoubleCheck.lazy(usageStatsManagerProvider)
        val telecomManager = DoubleCheck.lazy(telecomManagerProvider)
        val dataExportManager = DoubleCheck.lazy(dataExportManagerProvider)
        val connectivityManager = DoubleCheck.lazy(connectivityManagerProvider)
        val accessTokenInvalidatedEventManager = DoubleCheck.lazy(accessTokenInvalidatedEventManagerProvider)
        // The only eager get() here: calling this method creates the Handler singleton if it does
        // not exist yet.
        val handler = handlerProvider.get()
        val installedAppsManager = DoubleCheck.lazy(installedAppsManagerProvider)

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

        return builder
    }

    /**
     * Tag 25 marks the monitor-backed holder. Every call also builds a new AppUsageMonitor.
     */
    fun provideTaggedHolder(): TaggedHolder {
        return TaggedHolder(provideAppDependencies(), 25)
    }

    /**
     * Goes through provideDatabaseProvider, so each MessagingSourceI has its own client wrapper
     * and monitor.
     */
    fun provideMessagingSource(): MessagingSourceI {
        return MessagingSourceI(provideDatabaseProvider())
    }

    // The same bindings under the names their callers use.
    fun provideContext(): Context =
        Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(appModule))
    // ServiceFactory reads the application context as applicationContextModule.provideContext().
    val applicationContextModule: AppComponent2 get() = this
    /**
     * Method aliases call the provide method again, so each alias yields a new object rather than
     * one shared with the original name.
     */
    fun provideDataSource() = provideDataSourceProvider()
    fun provideDataStore() = provideDatabaseProvider()
    fun provideDatabase() = provideDatabaseProvider()
    fun provideDeviceSource() = provideTaggedHolder()
    fun provideRemoteSource() = provideSystemServices()
    fun provideMessagingSourceI() = provideMessagingSource()
    fun provideAccountHelper() = provideMessagingSource()
    fun provideAppInfoRepository() = provideAppInfoRepository13()
    fun provideAlarmRepository() = provideAlarmRepository5()
    fun provideAlarmRepository2() = provideAlarmRepository6()
    fun provideSystemStatusSource() = provideSystemStatusSource19()
    fun provideSystemStatusSource2() = provideSystemStatusSource0()
    fun provideSystemStatusSource3() = provideSystemStatusSource11()
    fun provideSystemStatusSource4() = provideSystemStatusSource15()
    fun provideFilterSource() = provideSleepModeDao()
    override fun provideDataStoreService() = DataStoreService(provideSystemServices())
    fun provideUserRepository() = provideDataStoreService()
    fun provideDataStoreMapper() = DataStoreMapper(provideSystemServices())
    fun provideStatsRepository() = provideDataStoreMapper()
    fun provideScreenUnlockDao() = ScreenUnlockDao(provideDataSourceProvider())
    /**
     * Field aliases hold the very same provider objects, so every name that reaches a scoped
     * binding reaches the same cached instance.
     */
    @JvmField val applicationScopeProvider = scopeProvider
    @JvmField val provideApplicationScopeProvider = scopeProvider
    @JvmField val workManagerSetupProvider = notifierProvider
    @JvmField val exportProvider = alarmSchedulerProvider
    @JvmField val credentialsProvider = composeMarkerProvider
    @JvmField val permissionProvider = provider34
    @JvmField val serializerProvider = mutexProvider
    /**
     * Both names point at the uncached LoginManager provider30.
     */
    @JvmField val workerProvider = provider30
    @JvmField val lazyDependencyProvider = provider30
    @JvmField val syncProvider = provider35
    @JvmField val applicationHandlerProvider = handlerProvider
    @JvmField val ioExecutorProvider = provider14
    @JvmField val okHttpClientProvider = provider16
    @JvmField val moshiProvider = provider10
    @JvmField val retrofitProvider = provider22
    @JvmField val mainHandlerProvider = provider24
    /**
     * Each of these four calls builds a new object through the matching provide method.
     */
    fun widgetDataSource() = provideScreenUnlockDao()
    fun usageRepository() = provideDataSourceProvider()
    fun appRepository() = provideSystemServices()
    fun storeHelper() = provideTaggedHolder()

    // The login flow's permission checks and settings (app/ui/RestoreDataPermissionFlow): the permission pages' groups.
    fun primaryPermissionChecker() = provideSystemStatusSource15()
    /**
     * These two checkers return the same variants as firstGroupChecker and secondGroupChecker, but
     * as separate instances.
     */
    fun secondaryPermissionChecker() = provideSystemStatusSource11()
    /**
     * Kind 7 is built only here, with no named provide method.
     */
    fun notificationPermissionChecker() = SystemStatusSource(provideTaggedHolder(), 7)
    fun settingsStore() = provideDataStoreService()

    // The permission pages' checks (ClientHolder): usage access (kind 19) and the battery-optimization exemption (kind 11).
    override fun firstGroupChecker() = provideSystemStatusSource19()
    override fun secondGroupChecker() = provideSystemStatusSource11()

    // Entry points (InitializerEntryPoint and the screens' entry points).
    override fun mainHandler(): Handler = provider24.get()
    /**
     * Returns a Lazy rather than the loader, so the ImageLoader singleton is not built until its
     * get() is called.
     */
    override fun imageLoader(): dagger.Lazy<ImageLoader> = DoubleCheck.lazy(provider17)
    override fun workManagerSetup(): QualityTimeNotifier = notifierProvider.get()
    /**
     * Uses provider14; the other Executor binding, provider19, is not returned here.
     */
    override fun executor(): Executor = provider14.get()
    override fun applicationScope(): CoroutineScope = scopeProvider.get()
    /**
     * A new HiltWorkerFactory is built on each call. It looks up the worker class name that
     * WorkManager passes in this map, and for names not in the map it returns null, so WorkManager
     * falls back to its default creation. The SingleCheck providers keep the assisted factories
     * shared across calls.
     */
    override fun hiltWorkerFactory(): HiltWorkerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
        mapOf(
            "com.fenvarex.appdetox.qualitytime.worker.BackUpDataWorker" to provider20,
            "com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker" to provider25,
            "com.fenvarex.appdetox.qualitytime.worker.LoadInitialDataWorker" to provider26,
            "com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker" to provider27,
            "com.fenvarex.appdetox.qualitytime.worker.ProcessFirebaseMessageWorker" to provider28,
            "com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker" to provider31,
        )
    )
    /**
     * Entry-point overrides delegate to the same builders, so each call returns a new object.
     */
    override fun scheduleSource() = provideDataSourceProvider()
    override fun alarmRepository() = provideAlarmRepository5()
    override fun dataStoreService() = provideDataStoreService()
    override fun appInfoRepository() = provideAppInfoRepository13()
    /**
     * Exposes the OkHttpClient singleton provider16 under this property name.
     */
    override val clockProvider: javax.inject.Provider<OkHttpClient> get() = provider16

    // The Hilt component builders below the application.
    override fun retainedComponentBuilder() = ActivityRetainedCBuilder(this)
    /**
     * Both builders receive this component, so child components can reach its providers.
     */
    override fun serviceComponentBuilder() = ServiceCBuilder(this)
}
