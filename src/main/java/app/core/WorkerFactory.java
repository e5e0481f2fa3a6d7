/*
 * Builds WorkManager workers on request. Each instance is fixed to one worker index, and create
 * turns that index into one of six worker classes, passing the context and WorkerParameters
 * straight through. Every dependency comes from the component of the shared ServiceFactory: either
 * taken directly (data store helpers, sleep mode DAO, messaging source) or made by wrapping one of
 * its sources (data source, database, device, remote) in a new object. A few come from the
 * component's providers and are cast to their type. Nothing is cached between calls, so each
 * create builds a new set of wrappers.
 */
package app.core;

import android.content.Context;

import androidx.credentials.CredentialManager;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.data5.AppLabelResolver;
import app.data5.AppLimitDao;
import app.data5.AuthProvider;
import app.data5.BreakService;
import app.data5.CheckForUpdatedSettings;
import app.data5.CheckOverlayUseCase;
import app.data5.ConfirmCommands;
import app.data5.CoordinatorBinder;
import app.data5.DataStoreMapper;
import app.data5.DataStoreService;
import app.data5.DeleteAllUsageReportsUseCase;
import app.data5.DeleteDuplicateUseCase;
import app.data5.GetCommands;
import app.data5.GoalDao;
import app.data5.GoalService;
import app.data5.IftttTriggerSaver;
import app.data5.InsertUsageReport;
import app.data5.UnlockRecordDao;
import app.data5.LimitService;
import app.data5.ListQueryRunner;
import app.data5.LockService;
import app.data5.MessagingSourceA;
import app.data5.MessagingSourceI;
import app.data5.NavigationBinder;
import app.data5.NotificationService;
import app.data5.PreferenceDao;
import app.data5.RangeQueryRunner;
import app.data5.RestoreSourceA;
import app.data5.ScreenService;
import app.data5.ServiceStub;
import app.data5.SessionDao;
import app.data5.SettingsService;
import app.data5.SleepModeDao;
import app.data5.StatsService;
import app.data5.TimedQueryRunner;
import app.data5.TimerService;
import app.data5.ToolbarBinder;
import app.data5.UsageDao;
import app.data5.UsageEntryWriter;
import app.data5.ViewHolderBinder;
import app.source.DataSourceProvider;
import app.sync.DatabaseProvider;
import app.scheduler.AlarmScheduler;
import app.ui.compose2.ComposeMarker;
import app.ui.compose2.QualityTimeNotifier;
import com.fenvarex.appdetox.qualitytime.worker.BackUpDataWorker;
import com.fenvarex.appdetox.qualitytime.worker.InstantReloadWorker;
import com.fenvarex.appdetox.qualitytime.worker.LoadInitialDataWorker;
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker;
import com.fenvarex.appdetox.qualitytime.worker.ProcessFirebaseMessageWorker;
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker;

public final class WorkerFactory implements WorkerAssistedFactory {
    /**
     * Chooses the branch in create. Values 0 to 4 pick specific workers, and any other value,
     * negatives included, reaches the default branch and yields RestoreDataWorker. It is final, so
     * one factory always makes the same worker type.
     */
    public final int workerIndex;
    /**
     * The ServiceFactory whose component field is the single source of every dependency passed to
     * the workers.
     */
    public final ServiceFactory componentHolder;

    public WorkerFactory(ServiceFactory serviceFactory, int i) {
        this.workerIndex = i;
        this.componentHolder = serviceFactory;
    }

    /**
     * Returns a new worker on each call. context and workerParameters are the first two
     * constructor arguments in every branch, and the rest follow that worker's constructor
     * parameter order.
     */
    @Override
    public final ListenableWorker create(Context context, WorkerParameters workerParameters) {
        switch (this.workerIndex) {
            // Index 0 builds BackUpDataWorker from six wrappers, two over the database and four
            // over the data source, plus the data store service and the compose marker.
            case 0:
                ServiceFactory serviceFactory = this.componentHolder;
                AppLimitDao applicationRepository = new AppLimitDao(serviceFactory.component.provideDataSource());
                DataSourceProvider dataSourceProvider = serviceFactory.component.provideDataSource();
                UnlockRecordDao installationSource = new UnlockRecordDao(dataSourceProvider);
                DatabaseProvider databaseProvider = serviceFactory.component.provideDatabase();
                RestoreSourceA restoreSourceA = new RestoreSourceA(databaseProvider);
                // Each wrapper gets its own provideDatabase call rather than a shared local, in
                // the same way the data source is fetched per wrapper.
                DatabaseProvider databaseProvider2 = serviceFactory.component.provideDatabase();
                ListQueryRunner listQueryRunner = new ListQueryRunner(databaseProvider2);
                DataSourceProvider dataSourceProvider2 = serviceFactory.component.provideDataSource();
                InsertUsageReport insertUsageReport = new InsertUsageReport(dataSourceProvider2);
                DataSourceProvider dataSourceProvider3 = serviceFactory.component.provideDataSource();
                UsageEntryWriter usageEntryWriter = new UsageEntryWriter(dataSourceProvider3);
                DataStoreService dataStoreService = serviceFactory.component.provideDataStoreService();
                // The result of composeMarkerProvider's get is cast to ComposeMarker; a provider
                // yielding any other type would throw ClassCastException here, while the worker is
                // being created.
                ComposeMarker composeMarker = (ComposeMarker) serviceFactory.component.composeMarkerProvider.get();
                return new BackUpDataWorker(context, workerParameters, applicationRepository, installationSource, restoreSourceA, listQueryRunner, insertUsageReport, usageEntryWriter, dataStoreService, composeMarker);
            // Index 1 builds InstantReloadWorker. It shares the query runners, writers and
            // device-source binders with index 3 and the default branch, but takes no
            // remote-source services.
            case 1:
                ServiceFactory serviceFactory2 = this.componentHolder;
                TimedQueryRunner timedQueryRunner = new TimedQueryRunner(serviceFactory2.component.provideDatabase());
                RangeQueryRunner rangeQueryRunner = new RangeQueryRunner(serviceFactory2.component.provideDatabase());
                DataSourceProvider dataSourceProvider4 = serviceFactory2.component.provideDataSource();
                InsertUsageReport insertUsageReport2 = new InsertUsageReport(dataSourceProvider4);
                DataSourceProvider dataSourceProvider5 = serviceFactory2.component.provideDataSource();
                UsageEntryWriter usageEntryWriter2 = new UsageEntryWriter(dataSourceProvider5);
                DataStoreService dataStoreService2 = serviceFactory2.component.provideDataStoreService();
                // The notifier comes from notifierProvider rather than being constructed, so the
                // worker receives whatever that provider yields; the cast fails at once if it is
                // not a QualityTimeNotifier.
                QualityTimeNotifier workManagerSetup = (QualityTimeNotifier) serviceFactory2.component.notifierProvider.get();
                DataSourceProvider dataSourceProvider6 = serviceFactory2.component.provideDataSource();
                DeleteDuplicateUseCase deleteDuplicateUseCase = new DeleteDuplicateUseCase(dataSourceProvider6);
                DataStoreMapper dataStoreMapper = serviceFactory2.component.provideDataStoreMapper();
                SleepModeDao sleepModeDao = serviceFactory2.component.provideSleepModeDao();
                // CoordinatorBinder and AppLabelResolver each wrap a separate call to
                // provideDeviceSource.
                CoordinatorBinder coordinatorBinder = new CoordinatorBinder(serviceFactory2.component.provideDeviceSource());
                AppLabelResolver appLabelResolver = new AppLabelResolver(serviceFactory2.component.provideDeviceSource());
                return new InstantReloadWorker(context, workerParameters, timedQueryRunner, rangeQueryRunner, insertUsageReport2, usageEntryWriter2, dataStoreService2, workManagerSetup, deleteDuplicateUseCase, dataStoreMapper, sleepModeDao, coordinatorBinder, appLabelResolver);
            // Index 2 builds LoadInitialDataWorker, which mixes data-source wrappers,
            // device-source binders and four remote-source services: notification, timer, lock and
            // screen.
            case 2:
                ServiceFactory serviceFactory3 = this.componentHolder;
                // The other branches construct InsertUsageReport directly from provideDataSource,
                // but this one obtains it from the static AppComponent2.createInsertUsageReport
                // helper, which receives the component.
                InsertUsageReport insertUsageReportInit = AppComponent2.createInsertUsageReport(serviceFactory3.component);
                CoordinatorBinder coordinatorBinder2 = new CoordinatorBinder(serviceFactory3.component.provideDeviceSource());
                ToolbarBinder toolbarBinder = new ToolbarBinder(serviceFactory3.component.provideDeviceSource());
                AppLabelResolver appLabelResolver2 = new AppLabelResolver(serviceFactory3.component.provideDeviceSource());
                GoalDao goalDao = new GoalDao(serviceFactory3.component.provideDataSource());
                UsageEntryWriter usageEntryWriter3 = new UsageEntryWriter(serviceFactory3.component.provideDataSource());
                PreferenceDao preferenceDao = new PreferenceDao(serviceFactory3.component.provideDataSource());
                QualityTimeNotifier workManagerSetup2 = (QualityTimeNotifier) serviceFactory3.component.notifierProvider.get();
                DeleteDuplicateUseCase deleteDuplicateUseCase2 = new DeleteDuplicateUseCase(serviceFactory3.component.provideDataSource());
                CheckOverlayUseCase checkOverlayUseCase = new CheckOverlayUseCase(serviceFactory3.component.provideDataSource());
                DeleteAllUsageReportsUseCase deleteAllUsageReportsUseCase = new DeleteAllUsageReportsUseCase(serviceFactory3.component.provideDataSource());
                // Each of these four services wraps its own provideRemoteSource call.
                NotificationService notificationService = new NotificationService(serviceFactory3.component.provideRemoteSource());
                TimerService timerService = new TimerService(serviceFactory3.component.provideRemoteSource());
                LockService lockService = new LockService(serviceFactory3.component.provideRemoteSource());
                ScreenService screenService = new ScreenService(serviceFactory3.component.provideRemoteSource());
                return new LoadInitialDataWorker(context, workerParameters, insertUsageReportInit, coordinatorBinder2, toolbarBinder, appLabelResolver2, goalDao, usageEntryWriter3, preferenceDao, workManagerSetup2, deleteDuplicateUseCase2, checkOverlayUseCase, deleteAllUsageReportsUseCase, notificationService, timerService, lockService, screenService);
            // Index 3 builds PeriodDataWorker with 21 dependencies, of the same types and in the
            // same order as the default branch's RestoreDataWorker.
            case 3:
                Object obj = PeriodDataWorker.defaultFlag;
                ServiceFactory serviceFactory4 = this.componentHolder;
                TimedQueryRunner timedQueryRunner2 = new TimedQueryRunner(serviceFactory4.component.provideDatabase());
                RangeQueryRunner rangeQueryRunner2 = new RangeQueryRunner(serviceFactory4.component.provideDatabase());
                DataSourceProvider dataSourceProvider7 = serviceFactory4.component.provideDataSource();
                InsertUsageReport insertUsageReport3 = new InsertUsageReport(dataSourceProvider7);
                DataSourceProvider dataSourceProvider8 = serviceFactory4.component.provideDataSource();
                UsageEntryWriter usageEntryWriter4 = new UsageEntryWriter(dataSourceProvider8);
                DataStoreMapper dataStoreMapper3 = serviceFactory4.component.provideDataStoreMapper();
                QualityTimeNotifier workManagerSetup3 = (QualityTimeNotifier) serviceFactory4.component.notifierProvider.get();
                SleepModeDao sleepModeDao2 = serviceFactory4.component.provideSleepModeDao();
                CoordinatorBinder coordinatorBinder3 = new CoordinatorBinder(serviceFactory4.component.provideDeviceSource());
                AppLabelResolver appLabelResolver3 = new AppLabelResolver(serviceFactory4.component.provideDeviceSource());
                DeleteDuplicateUseCase deleteDuplicateUseCase3 = new DeleteDuplicateUseCase(serviceFactory4.component.provideDataSource());
                // ServiceStub, and the GoalService, StatsService, LimitService and BreakService
                // below, all wrap the remote source.
                ServiceStub serviceStub = new ServiceStub(serviceFactory4.component.provideRemoteSource());
                ToolbarBinder toolbarBinder2 = new ToolbarBinder(serviceFactory4.component.provideDeviceSource());
                GoalDao goalDao2 = new GoalDao(serviceFactory4.component.provideDataSource());
                PreferenceDao preferenceDao2 = new PreferenceDao(serviceFactory4.component.provideDataSource());
                DataStoreService dataStoreService3 = serviceFactory4.component.provideDataStoreService();
                GoalService goalService = new GoalService(serviceFactory4.component.provideRemoteSource());
                StatsService statsService = new StatsService(serviceFactory4.component.provideRemoteSource());
                LimitService limitService = new LimitService(serviceFactory4.component.provideRemoteSource());
                BreakService breakService = new BreakService(serviceFactory4.component.provideRemoteSource());
                DeleteAllUsageReportsUseCase deleteAllUsageReportsUseCase2 = new DeleteAllUsageReportsUseCase(serviceFactory4.component.provideDataSource());
                UsageDao usageDao = new UsageDao(serviceFactory4.component.provideDataSource());
                // This list and the default branch's are built line for line alike. A dependency
                // added to one worker's constructor must be wired in its own branch, because the
                // other branch is not affected.
                return new PeriodDataWorker(context, workerParameters, timedQueryRunner2, rangeQueryRunner2, insertUsageReport3, usageEntryWriter4, dataStoreMapper3, workManagerSetup3, sleepModeDao2, coordinatorBinder3, appLabelResolver3, deleteDuplicateUseCase3, serviceStub, toolbarBinder2, goalDao2, preferenceDao2, dataStoreService3, goalService, statsService, limitService, breakService, deleteAllUsageReportsUseCase2, usageDao);
            // Index 4 builds ProcessFirebaseMessageWorker, the only worker here that takes the
            // alarm scheduler, credential manager, messaging sources, a Lazy and the application
            // scope.
            case 4:
                ServiceFactory serviceFactory5 = this.componentHolder;
                DataStoreService dataStoreService4 = serviceFactory5.component.provideDataStoreService();
                ComposeMarker composeMarker2 = (ComposeMarker) serviceFactory5.component.composeMarkerProvider.get();
                MessagingSourceA messagingSourceA = new MessagingSourceA(serviceFactory5.component.provideDatabase());
                SessionDao sessionDao = new SessionDao(serviceFactory5.component.provideDataSource());
                // alarmSchedulerProvider is read and cast in the same way as the other
                // provider-backed dependencies.
                AlarmScheduler alarmMgr = (AlarmScheduler) serviceFactory5.component.alarmSchedulerProvider.get();
                // The CredentialManager comes from a static helper on AppComponent2 that is handed
                // the component.
                CredentialManager credentialManager = AppComponent2.provideCredentialManager(serviceFactory5.component);
                AuthProvider authProvider = new AuthProvider(serviceFactory5.component.provideDataSource());
                SettingsService settingsService = new SettingsService(serviceFactory5.component.provideRemoteSource());
                CheckForUpdatedSettings checkForUpdatedSettings = new CheckForUpdatedSettings(serviceFactory5.component.provideDatabase());
                ViewHolderBinder viewHolderBinder = new ViewHolderBinder(serviceFactory5.component.provideDeviceSource());
                GetCommands remoteCommandSource = new GetCommands(serviceFactory5.component.provideDatabase());
                IftttTriggerSaver iftttTriggerSaver = new IftttTriggerSaver(serviceFactory5.component.provideDataSource());
                ConfirmCommands confirmCommands = new ConfirmCommands(serviceFactory5.component.provideDatabase());
                QualityTimeNotifier workManagerSetup4 = (QualityTimeNotifier) serviceFactory5.component.notifierProvider.get();
                MessagingSourceI messagingSourceI = serviceFactory5.component.provideMessagingSourceI();
                // DoubleCheck.lazy wraps lazyDependencyProvider, so the dependency is not created
                // at this line but on the Lazy's first get; after that, this Lazy returns the same
                // instance.
                dagger.Lazy lazy = dagger.internal.DoubleCheck.lazy(serviceFactory5.component.lazyDependencyProvider);
                NavigationBinder navigationBinder = new NavigationBinder(serviceFactory5.component.provideDeviceSource());
                // provideApplicationScopeProvider.get() is evaluated here as the last argument, so
                // the scope is obtained during create, not when the worker runs.
                return new ProcessFirebaseMessageWorker(context, workerParameters, dataStoreService4, composeMarker2, messagingSourceA, sessionDao, alarmMgr, credentialManager, authProvider, settingsService, checkForUpdatedSettings, viewHolderBinder, remoteCommandSource, iftttTriggerSaver, confirmCommands, workManagerSetup4, messagingSourceI, lazy, navigationBinder, serviceFactory5.component.provideApplicationScopeProvider.get());
            // Any index other than 0 to 4 lands here. RestoreDataWorker receives the same 21
            // dependency types, in the same order, as PeriodDataWorker.
            default:
                ServiceFactory serviceFactory6 = this.componentHolder;
                TimedQueryRunner timedQueryRunner3 = new TimedQueryRunner(serviceFactory6.component.provideDatabase());
                RangeQueryRunner rangeQueryRunner3 = new RangeQueryRunner(serviceFactory6.component.provideDatabase());
                DataSourceProvider dataSourceProvider9 = serviceFactory6.component.provideDataSource();
                InsertUsageReport insertUsageReport4 = new InsertUsageReport(dataSourceProvider9);
                DataSourceProvider dataSourceProvider10 = serviceFactory6.component.provideDataSource();
                UsageEntryWriter usageEntryWriter5 = new UsageEntryWriter(dataSourceProvider10);
                DataStoreMapper dataStoreMapper4 = serviceFactory6.component.provideDataStoreMapper();
                QualityTimeNotifier workManagerSetup5 = (QualityTimeNotifier) serviceFactory6.component.notifierProvider.get();
                SleepModeDao sleepModeDao3 = serviceFactory6.component.provideSleepModeDao();
                CoordinatorBinder coordinatorBinder4 = new CoordinatorBinder(serviceFactory6.component.provideDeviceSource());
                AppLabelResolver appLabelResolver4 = new AppLabelResolver(serviceFactory6.component.provideDeviceSource());
                DeleteDuplicateUseCase deleteDuplicateUseCase4 = new DeleteDuplicateUseCase(serviceFactory6.component.provideDataSource());
                ServiceStub serviceStub2 = new ServiceStub(serviceFactory6.component.provideRemoteSource());
                ToolbarBinder toolbarBinder3 = new ToolbarBinder(serviceFactory6.component.provideDeviceSource());
                GoalDao goalDao3 = new GoalDao(serviceFactory6.component.provideDataSource());
                PreferenceDao preferenceDao3 = new PreferenceDao(serviceFactory6.component.provideDataSource());
                DataStoreService dataStoreService5 = serviceFactory6.component.provideDataStoreService();
                GoalService goalService2 = new GoalService(serviceFactory6.component.provideRemoteSource());
                StatsService statsService2 = new StatsService(serviceFactory6.component.provideRemoteSource());
                LimitService limitService2 = new LimitService(serviceFactory6.component.provideRemoteSource());
                BreakService breakService2 = new BreakService(serviceFactory6.component.provideRemoteSource());
                // As in the other branches, each data-source wrapper here gets its own
                // provideDataSource call.
                DeleteAllUsageReportsUseCase deleteAllUsageReportsUseCase3 = new DeleteAllUsageReportsUseCase(serviceFactory6.component.provideDataSource());
                UsageDao usageDao2 = new UsageDao(serviceFactory6.component.provideDataSource());
                // Context and parameters come first, then the 21 dependencies in constructor
                // order; each call builds new wrappers, even when the same factory is reused.
                return new RestoreDataWorker(context, workerParameters, timedQueryRunner3, rangeQueryRunner3, insertUsageReport4, usageEntryWriter5, dataStoreMapper4, workManagerSetup5, sleepModeDao3, coordinatorBinder4, appLabelResolver4, deleteDuplicateUseCase4, serviceStub2, toolbarBinder3, goalDao3, preferenceDao3, dataStoreService5, goalService2, statsService2, limitService2, breakService2, deleteAllUsageReportsUseCase3, usageDao2);
        }
    }
}
