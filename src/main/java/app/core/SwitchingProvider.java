/*
 * Maps an integer factoryId to one view model construction, so a single Provider implementation
 * can supply every view model type named in the switch. Each call to get() picks one case, builds
 * or fetches every constructor argument, and returns a new view model. Nothing is cached here, so
 * two calls return two distinct objects. Arguments come from two component references: the one
 * held directly, and the one inside the DependencyContainer. They also come from static helpers on
 * AppComponent2 and DependencyContainer, and from the container's savedStateHandle.
 */
package app.core;

import app.data5.AlarmRepository;
import app.data5.AppInfoRepository;
import app.data5.AppLabelResolver;
import app.data5.AppLimitDao;
import app.data5.AppQueryService;
import app.data5.AuthProvider;
import app.data5.BreakRepository;
import app.data5.EmailRepository;
import app.data5.GeoProvider;
import app.data5.GoalDao;
import app.data5.ListQueryRunner;
import app.data5.SellaRelDao;
import app.data5.SellaRelWriteDao;
import app.data5.SellaRelWriter;
import app.data5.MissionWriter;
import app.data5.MissionReportSource;
import app.data5.NotificationService;
import app.data5.PrefsProvider;
import app.data5.ReminderDao;
import app.data5.RestoreSource;
import app.data5.ScheduleDao;
import app.data5.ScreenService;
import app.data5.ScreenUnlockDao;
import app.data5.SessionDao;
import app.data5.SettingsService;
import app.data5.SingleQueryRunner;
import app.data5.SystemStatusSource;
import app.data5.TimerService;
import app.data5.UnlockRecordDao;
import app.data5.UsageAlertQuery;
import app.data5.UsageChartSource;
import app.data5.UsageEntryWriter;
import app.data5.ViewHolderBinder;
import app.viewmodel.TaggedHolder;
import app.scheduler.AlarmScheduler;
import app.ui.compose2.ComposeMarker;
import app.ui.compose2.LocaleRepository;
import app.ui.compose2.QualityTimeNotifier;
import app.viewmodel.AlarmViewModel;
import app.viewmodel.AppSelectViewModel;
import app.viewmodel.AppSelectionViewModel;
import app.viewmodel.AppUsageViewModel;
import app.viewmodel.CredentialLoginViewModel;
import app.viewmodel.DailyUsageViewModel;
import app.viewmodel.DashboardViewModel;
import app.viewmodel.DayReportViewModel;
import app.viewmodel.EventChannelViewModel;
import app.viewmodel.ExportViewModel;
import app.viewmodel.FilterViewModel;
import app.viewmodel.HistoryViewModel;
import app.viewmodel.HomeViewModel;
import app.viewmodel.HomeViewModel2;
import app.viewmodel.IconPickerViewModel;
import app.viewmodel.SellaRelViewModel;
import app.viewmodel.SellaRelViewModel3;
import app.viewmodel.LockViewModel;
import app.viewmodel.NewUserViewModel;
import app.viewmodel.PageViewModel;
import app.viewmodel.PagingViewModel;
import app.viewmodel.PremiumViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ResourceViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.SettingsViewModel2;
import app.viewmodel.SettingsViewModel3;
import app.viewmodel.SettingsViewModel4;
import app.viewmodel.SignupViewModel;
import app.viewmodel.StatsViewModel;
import app.viewmodel.UiStateViewModel;
import app.viewmodel.UsageAlertViewModel;
import app.viewmodel.UsageAlertViewModel2;
import app.viewmodel.ScheduleViewModel2;
import app.viewmodel.DataSyncViewModel;
import app.viewmodel.AccountViewModel;
import app.viewmodel.MutedNotificationsViewModel;
import app.viewmodel.SellaRelViewModel2;
import app.viewmodel.ScheduleViewModel;
import app.viewmodel.WebViewModel;

import com.facebook.internal.CallbackManagerImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/* Creates the view model selected by factoryId from the component's dependencies. */
public final class SwitchingProvider implements Provider<Object> {
    /**
     * The switch reads both this reference and module.component, choosing one per argument.
     * Swapping them still compiles, but it changes which component that argument's data source,
     * data store or system services come from.
     */
    public final AppComponent2 component;
    /**
     * Fixed at construction, so one instance always builds the same view model type. Only 0 to 15
     * and 17 to 41 have cases; any other value reaches the default branch on every call.
     */
    public final int factoryId;
    /**
     * Supplies savedStateHandle, the input to the static DependencyContainer.create helpers, and
     * the second component reference used for many data sources, data stores, system services and
     * tagged holders.
     */
    public final DependencyContainer module;

    /**
     * Stores the three values without checks. A null component or module fails only when a case
     * that dereferences it runs, and a bad factoryId fails only in get().
     */
    public SwitchingProvider(AppComponent2 component, DependencyContainer module, int factoryId) {
        this.component = component;
        this.module = module;
        this.factoryId = factoryId;
    }

    /**
     * Java evaluates arguments left to right. Within a case, every provide call, provider get()
     * and constructor therefore runs in the order written, before the view model's own constructor
     * runs.
     */
    @Override
    public final Object get() {
        // The fields are final, so these locals hold the same component, container and id for the
        // whole call.
        AppComponent2 appComponent = this.component;
        DependencyContainer dependencyContainer = this.module;
        int id = this.factoryId;
        // Each case number is the only link between a factoryId and the class built. Renumbering a
        // case makes every holder of that id receive a different type.
        switch (id) {
            case 0:
                // No dependencies are needed, so neither component is touched here, and a null
                // component or module does not fail. The same holds for case 22.
                return new PageViewModel();
            case 1:
                // The repository is requested from this.component before any other argument. The
                // view model also gets a separate AppInfoRepository, built over module.component's
                // system services with 18.
                AppInfoRepository appInfoRepository = appComponent.provideAppInfoRepository();
                // workManagerSetupProvider and exportProvider results are cast to the parameter
                // types. A value of another type throws ClassCastException here, before the view
                // model exists.
                return new LockViewModel(appInfoRepository, appComponent.provideUserRepository(), appComponent.provideAlarmRepository(), dependencyContainer.savedStateHandle, new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 18), (QualityTimeNotifier) appComponent.workManagerSetupProvider.get(), appComponent.provideAlarmRepository2(), (AlarmScheduler) appComponent.exportProvider.get());
            case 2:
                // The two ReminderDao arguments are separate instances, each built over its own
                // provideDataSource() call on module.component.
                return new PagingViewModel(new ReminderDao(dependencyContainer.component.provideDataSource()), new ReminderDao(dependencyContainer.component.provideDataSource()), dependencyContainer.savedStateHandle);
            case 3:
                AppComponent2 appComponent2 = dependencyContainer.component;
                // EmailRepository is built with a different integer at many call sites in this
                // switch. When moving such a line between cases, keep its number, because the
                // two-argument form alone does not say which one a constructor expects.
                EmailRepository emailRepository = new EmailRepository(appComponent2.provideDataStore(), 0);
                return new SettingsViewModel4(emailRepository, appComponent.provideUserRepository());
            case 4:
                AppComponent2 appComponent3 = dependencyContainer.component;
                // ViewHolderBinder uses this.component's tagged holder, while the three
                // SystemStatusSource objects (4, 8, 9) use module.component's. A new Facebook SDK
                // CallbackManagerImpl is made for each view model. DoubleCheck.lazy defers
                // workerProvider.get() until the view model first calls get() on the Lazy, which
                // then returns the same result every time.
                return new CredentialLoginViewModel(new EmailRepository(appComponent3.provideDataStore(), 3), new PrefsProvider(appComponent3.provideDataStore()), new ViewHolderBinder(appComponent.provideTaggedHolder()), new SystemStatusSource(appComponent3.provideTaggedHolder(), 4), new SystemStatusSource(appComponent3.provideTaggedHolder(), 8), new SystemStatusSource(appComponent3.provideTaggedHolder(), 9), AppComponent2.provideCredentialManager(appComponent), new CallbackManagerImpl(), new AppInfoRepository(appComponent3.provideSystemServices(), 4), DependencyContainer.createNotificationProvider(dependencyContainer), appComponent.provideAccountHelper(), DoubleCheck.lazy(appComponent.workerProvider), appComponent.applicationScopeProvider.get());
            case 5:
                // Only saved state is needed; the container's handle is passed through as given.
                return new SellaRelViewModel(dependencyContainer.savedStateHandle);
            case 6:
                // The writer uses module.component's data source, while the AppInfoRepository,
                // built with 17, uses this.component's system services.
                return new UiStateViewModel(new SellaRelWriter(dependencyContainer.component.provideDataSource()), new AppInfoRepository(appComponent.provideSystemServices(), 17));
            // Besides the DAOs, this case passes AlarmRepository 4 from module.component, the
            // scheduler cast from exportProvider, and a usage stats provider built from the
            // container. Case 35 uses the same AlarmRepository 4 construction.
            case 7:
                // Two SellaRelDao arguments come from module.component and one from component.
                // They are built in this order: module, component, module.
                return new SellaRelViewModel2(new SellaRelDao(dependencyContainer.component.provideDataSource()), new SellaRelDao(appComponent.provideDataSource()), new SellaRelDao(dependencyContainer.component.provideDataSource()), dependencyContainer.savedStateHandle, new AlarmRepository(dependencyContainer.component.provideDataSource(), 4), (AlarmScheduler) appComponent.exportProvider.get(), appComponent.provideStatsRepository(), DependencyContainer.createUsageStatsProvider(dependencyContainer));
            case 8:
                // appComponent4 is module.component, so all three writers draw on that component's
                // data source. The label resolver comes from this.component through a static
                // helper.
                AppComponent2 appComponent4 = dependencyContainer.component;
                // Three separate SellaRelWriter instances are built, and the label resolver
                // sits between the first and second. Their positions must match the constructor's
                // parameter order.
                return new SettingsViewModel(new SellaRelWriter(appComponent4.provideDataSource()), AppComponent2.provideAppLabelResolver(appComponent), new SellaRelWriter(appComponent4.provideDataSource()), new SellaRelWriter(appComponent4.provideDataSource()), dependencyContainer.savedStateHandle);
            case 9:
                // The three AlarmRepository arguments differ in their integer (3, 0, 2) and in
                // source. The first two use this.component's data source and the third uses
                // module.component's. They share a type, so only their position decides which
                // parameter each one fills.
                return new ScheduleViewModel2(appComponent.provideAlarmRepository2(), new SessionDao(appComponent.provideDataSource()), AppComponent2.provideResources(appComponent), (AlarmScheduler) appComponent.exportProvider.get(), appComponent.provideSystemStatusSource(), new SellaRelDao(dependencyContainer.component.provideDataSource()), new AlarmRepository(appComponent.provideDataSource(), 3), new AlarmRepository(appComponent.provideDataSource(), 0), new AlarmRepository(dependencyContainer.component.provideDataSource(), 2), dependencyContainer.savedStateHandle);
            // The GoalDao, UsageEntryWriter and AppLabelResolver come from this.component, while
            // the queries, writers and MissionWriter use module.component's data source. Case 41
            // builds the same query, writer, entry writer, goal and resolver group from the same
            // sources.
            case 10:
                // Same-typed arguments (UsageAlertQuery three times, SellaRelWriteDao twice)
                // are all separate instances. Only their position tells the constructor which is
                // which.
                return new HomeViewModel2(new UsageAlertQuery(dependencyContainer.component.provideDataSource()), new UsageAlertQuery(dependencyContainer.component.provideDataSource()), new ScreenService(appComponent.provideSystemServices()), new MissionWriter(dependencyContainer.component.provideDataSource()), new UsageAlertQuery(dependencyContainer.component.provideDataSource()), new SellaRelWriteDao(dependencyContainer.component.provideDataSource()), new SellaRelWriteDao(dependencyContainer.component.provideDataSource()), new GoalDao(appComponent.provideDataSource()), new UsageEntryWriter(appComponent.provideDataSource()), appComponent.provideSystemStatusSource(), new AppLabelResolver(appComponent.provideTaggedHolder()));
            case 11:
                // Needs only one SystemStatusSource, built with 6 from module.component's tagged
                // holder.
                return new ExportViewModel(new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 6));
            case 12:
                return new NewUserViewModel(appComponent.provideUserRepository(), dependencyContainer.savedStateHandle);
            case 13:
                // The filter source comes from this.component, while the status source (2) and
                // BreakRepository come from module.component. Case 34 builds BreakRepository from
                // this.component instead.
                return new FilterViewModel(new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 2), appComponent.provideFilterSource(), new BreakRepository(dependencyContainer.component.provideDataSource()));
            case 14:
                // Cases 14 and 15 each take only the saved state handle, so they differ solely in
                // the class constructed.
                return new WebViewModel(dependencyContainer.savedStateHandle);
            case 15:
                return new SignupViewModel(dependencyContainer.savedStateHandle);
            case 17:
                // Uses the same binder, status sources 4, 8 and 9, AppInfoRepository 4,
                // notification provider, account helper and application scope as case 4. It leaves
                // out the credential manager, callback manager and lazy worker, and begins with
                // resources and a GeoProvider over module.component's data store.
                return new StatsViewModel(AppComponent2.provideResources(appComponent), new GeoProvider(dependencyContainer.component.provideDataStore()), new ViewHolderBinder(appComponent.provideTaggedHolder()), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 4), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 8), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 9), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 4), DependencyContainer.createNotificationProvider(dependencyContainer), appComponent.provideAccountHelper(), appComponent.applicationScopeProvider.get());
            case 18:
                // appComponent5 reads the same field that later arguments read directly, so both
                // name module.component.
                AppComponent2 appComponent5 = dependencyContainer.component;
                // EmailRepository 2 uses this.component's data store and EmailRepository 10 uses
                // module.component's. The two SellaRelDao arguments are separate instances over
                // this.component's data source. Three provider fields (credentials, export,
                // permission) are resolved now, not deferred.
                return new SessionViewModel(appComponent.provideUserRepository(), new EmailRepository(appComponent.provideDataStore(), 2), new SystemStatusSource(appComponent5.provideTaggedHolder(), 3), new EmailRepository(dependencyContainer.component.provideDataStore(), 10), new AppInfoRepository(appComponent.provideSystemServices(), 11), appComponent.provideSystemStatusSource2(), (ComposeMarker) appComponent.credentialsProvider.get(), (AlarmScheduler) appComponent.exportProvider.get(), DependencyContainer.createNotificationProvider(dependencyContainer), new SystemStatusSource(appComponent.provideTaggedHolder(), 13), appComponent.provideStatsRepository(), new SellaRelDao(appComponent.provideDataSource()), new SellaRelDao(appComponent.provideDataSource()), (LocaleRepository) appComponent.permissionProvider.get(), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 16), appComponent.serializerProvider.get());
            case 19:
                // The local store and repository providers come from static DependencyContainer
                // helpers, while the stats and user repositories come from this.component.
                // MissionReportSource and the writer use module.component's data source.
                return new DayReportViewModel(appComponent.provideStatsRepository(), DependencyContainer.createLocalStoreProvider(dependencyContainer), appComponent.provideUserRepository(), new MissionReportSource(dependencyContainer.component.provideDataSource()), DependencyContainer.createRepositoryProvider(dependencyContainer), (ComposeMarker) appComponent.credentialsProvider.get(), new SellaRelWriter(dependencyContainer.component.provideDataSource()), new AppLabelResolver(appComponent.provideTaggedHolder()), dependencyContainer.savedStateHandle);
            case 20:
                AppComponent2 appComponent6 = dependencyContainer.component;
                // All four ScheduleDao objects use module.component, because appComponent6 is that
                // same field. The label resolver between the first and second must stay in that
                // slot to match the constructor.
                return new DashboardViewModel(new ScheduleDao(dependencyContainer.component.provideDataSource()), AppComponent2.provideAppLabelResolver(appComponent), new ScheduleDao(appComponent6.provideDataSource()), new ScheduleDao(appComponent6.provideDataSource()), new ScheduleDao(appComponent6.provideDataSource()), DependencyContainer.createLocalStoreProvider(dependencyContainer));
            case 21:
                // EmailRepository 4 and 5 both use module.component's data store, while
                // RestoreSource and ListQueryRunner use this.component's. AuthProvider,
                // SettingsService and the lazy worker are built here exactly as in case 25.
                return new DataSyncViewModel(appComponent.provideStatsRepository(), new EmailRepository(dependencyContainer.component.provideDataStore(), 4), new RestoreSource(appComponent.provideDataStore()), new ListQueryRunner(appComponent.provideDataStore()), new UnlockRecordDao(appComponent.provideDataSource()), new AppLimitDao(appComponent.provideDataSource()), appComponent.provideUserRepository(), AppComponent2.provideCredentialManager(appComponent), new AuthProvider(appComponent.provideDataSource()), new SettingsService(appComponent.provideSystemServices()), new SessionDao(appComponent.provideDataSource()), new EmailRepository(dependencyContainer.component.provideDataStore(), 5), (ComposeMarker) appComponent.credentialsProvider.get(), appComponent.provideWorkManager(), (AlarmScheduler) appComponent.exportProvider.get(), DoubleCheck.lazy(appComponent.workerProvider));
            case 22:
                // Takes no dependencies, like case 0.
                return new EventChannelViewModel();
            case 23:
                // The first SellaRelDao uses this.component's data source and the second uses
                // module.component's, with the user repository between them. Their positions
                // decide which one the constructor treats as which.
                return new SellaRelViewModel3(appComponent.provideAlarmRepository(), new SellaRelDao(appComponent.provideDataSource()), appComponent.provideUserRepository(), new SellaRelDao(dependencyContainer.component.provideDataSource()), dependencyContainer.savedStateHandle, DependencyContainer.createUsageStatsProvider(dependencyContainer));
            case 24:
                // Each AppQueryService gets its own chain: DoubleCheck.lazy over
                // module.component's syncProvider, wrapped in a TaggedHolder, then in a second
                // TaggedHolder with 24. DoubleCheck.lazy itself does not call syncProvider.get(),
                // so the sync object is requested only once the Lazy is used.
                return new PremiumViewModel(new EmailRepository(dependencyContainer.component.provideDataStore(), 11), appComponent.provideUserRepository(), new EmailRepository(dependencyContainer.component.provideDataStore(), 7), DependencyContainer.createNotificationProvider(dependencyContainer), new AppQueryService(new TaggedHolder(new TaggedHolder(DoubleCheck.lazy(dependencyContainer.component.syncProvider)), 24)), new AppQueryService(new TaggedHolder(new TaggedHolder(DoubleCheck.lazy(dependencyContainer.component.syncProvider)), 24)));
            case 25:
                // With 24 arguments, this is the longest constructor call in the switch. It
                // repeats the status source trio 4, 8, 9 and AppInfoRepository 4 from cases 4 and
                // 17. EmailRepository 1 and 9 and the SingleQueryRunner all use module.component's
                // data store. The worker stays deferred through its Lazy, while the credentials,
                // export and permission providers resolve now.
                return new AccountViewModel(AppComponent2.provideResources(appComponent), new EmailRepository(dependencyContainer.component.provideDataStore(), 1), dependencyContainer.savedStateHandle, appComponent.provideStatsRepository(), new ViewHolderBinder(appComponent.provideTaggedHolder()), new SingleQueryRunner(dependencyContainer.component.provideDataStore()), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 4), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 8), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 9), new EmailRepository(dependencyContainer.component.provideDataStore(), 9), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 4), appComponent.provideSystemStatusSource4(), AppComponent2.provideCredentialManager(appComponent), new AuthProvider(appComponent.provideDataSource()), new SettingsService(appComponent.provideSystemServices()), appComponent.provideSystemStatusSource2(), appComponent.provideUserRepository(), (ComposeMarker) appComponent.credentialsProvider.get(), (AlarmScheduler) appComponent.exportProvider.get(), DependencyContainer.createNotificationProvider(dependencyContainer), DoubleCheck.lazy(appComponent.workerProvider), appComponent.provideAccountHelper(), appComponent.applicationScopeProvider.get(), (LocaleRepository) appComponent.permissionProvider.get());
            case 26:
                // Takes three component-level status sources, provideSystemStatusSource4, 2 and 3,
                // and passes them in that order. AppInfoRepository 6 and 10 come from
                // module.component. NotificationService and TimerService are each built over
                // this.component's system services.
                return new ScheduleViewModel(appComponent.provideSystemStatusSource4(), appComponent.provideSystemStatusSource2(), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 6), appComponent.provideSystemStatusSource3(), (AlarmScheduler) appComponent.exportProvider.get(), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 10), (ComposeMarker) appComponent.credentialsProvider.get(), appComponent.applicationScopeProvider.get(), appComponent.provideWorkManager(), appComponent.provideUserRepository(), new NotificationService(appComponent.provideSystemServices()), new TimerService(appComponent.provideSystemServices()), appComponent.provideStatsRepository(), dependencyContainer.savedStateHandle);
            case 27:
                // EmailRepository 6 comes from module.component's data store; resources come from
                // this.component through a static helper.
                return new ResourceViewModel(AppComponent2.provideResources(appComponent), new EmailRepository(dependencyContainer.component.provideDataStore(), 6));
            case 28:
                // AppInfoRepository 0 comes from module.component; the usage stats provider is
                // created from the container for this view model.
                return new HistoryViewModel(appComponent.provideUserRepository(), DependencyContainer.createUsageStatsProvider(dependencyContainer), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 0));
            case 29:
                // Cases 29 and 31 pass identical argument lists. Each makes its own
                // createUsageStatsProvider call.
                return new AppSelectViewModel(DependencyContainer.createUsageStatsProvider(dependencyContainer), dependencyContainer.savedStateHandle);
            case 30:
                // The query and the MissionWriter use module.component's data source; the status
                // source comes from this.component.
                return new UsageAlertViewModel2(DependencyContainer.createUsageStatsProvider(dependencyContainer), new UsageAlertQuery(dependencyContainer.component.provideDataSource()), new MissionWriter(dependencyContainer.component.provideDataSource()), appComponent.provideSystemStatusSource());
            case 31:
                return new AppSelectionViewModel(DependencyContainer.createUsageStatsProvider(dependencyContainer), dependencyContainer.savedStateHandle);
            case 32:
                return new IconPickerViewModel(dependencyContainer.savedStateHandle);
            case 33:
                // The four AppInfoRepository arguments are built with 7, 9, 6 and 8 in that order.
                // The order follows the constructor's parameters, so sorting them would hand each
                // parameter the wrong instance.
                return new AlarmViewModel(appComponent.provideUserRepository(), appComponent.provideStatsRepository(), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 7), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 9), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 6), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 8), (AlarmScheduler) appComponent.exportProvider.get());
            case 34:
                // BreakRepository here uses this.component's data source, unlike case 13, which
                // uses module.component's.
                return new SettingsViewModel2(new BreakRepository(appComponent.provideDataSource()), appComponent.provideScreenUnlockDao(), AppComponent2.provideResources(appComponent));
            case 35:
                // AlarmRepository 4 over module.component matches the one passed in case 7.
                return new ProfileViewModel(appComponent.provideAppInfoRepository(), appComponent.provideSystemStatusSource(), appComponent.provideAlarmRepository2(), new AlarmRepository(dependencyContainer.component.provideDataSource(), 4), dependencyContainer.savedStateHandle);
            case 36:
                // Arguments are built into locals first. appComponent7, 8, 9 and 10 all read
                // module.component, so every chart source, both AppInfoRepository objects, the
                // writers and the queries use that component. Only ScreenService and the user and
                // stats repositories come from this.component.
                AppComponent2 appComponent7 = dependencyContainer.component;
                // The chart sources are created with 2, 0, 5 and 3 and passed in that same order.
                // Changing an integer changes which source fills that parameter, even though the
                // type stays the same.
                UsageChartSource usageChartSource = new UsageChartSource(appComponent7.provideDataSource(), 2);
                AppComponent2 appComponent8 = dependencyContainer.component;
                UsageChartSource usageChartSource2 = new UsageChartSource(appComponent8.provideDataSource(), 0);
                UsageChartSource usageChartSource3 = new UsageChartSource(appComponent8.provideDataSource(), 5);
                UsageChartSource usageChartSource4 = new UsageChartSource(appComponent7.provideDataSource(), 3);
                AppComponent2 appComponent9 = dependencyContainer.component;
                AppInfoRepository appInfoRepository2 = new AppInfoRepository(appComponent9.provideSystemServices(), 0);
                AppInfoRepository appInfoRepository3 = new AppInfoRepository(appComponent9.provideSystemServices(), 3);
                AppComponent2 appComponent10 = dependencyContainer.component;
                return new AppUsageViewModel(usageChartSource, usageChartSource2, usageChartSource3, usageChartSource4, appInfoRepository2, appInfoRepository3, new MissionWriter(appComponent10.provideDataSource()), new UsageAlertQuery(appComponent10.provideDataSource()), new UsageAlertQuery(appComponent10.provideDataSource()), new SellaRelWriteDao(appComponent10.provideDataSource()), new SellaRelWriteDao(appComponent10.provideDataSource()), DependencyContainer.createRepositoryProvider(dependencyContainer), new ScreenService(appComponent.provideSystemServices()), DependencyContainer.createLocalStoreProvider(dependencyContainer), appComponent.provideUserRepository(), appComponent.provideStatsRepository(), dependencyContainer.savedStateHandle);
            case 37:
                // Follows the pattern of case 36, with chart sources 2, 0, 1, 5, 3 and 4 and four
                // ReminderDao objects placed among them. The locals are passed in the order they
                // are declared, so only the argument list decides parameter mapping. Reordering
                // the declarations would change only the order of provideDataSource calls.
                AppComponent2 appComponent11 = dependencyContainer.component;
                UsageChartSource usageChartSource5 = new UsageChartSource(appComponent11.provideDataSource(), 2);
                AppComponent2 appComponent12 = dependencyContainer.component;
                UsageChartSource usageChartSource6 = new UsageChartSource(appComponent12.provideDataSource(), 0);
                UsageChartSource usageChartSource7 = new UsageChartSource(appComponent12.provideDataSource(), 1);
                ReminderDao reminderDao = new ReminderDao(appComponent12.provideDataSource());
                ReminderDao reminderDao2 = new ReminderDao(dependencyContainer.component.provideDataSource());
                AppComponent2 appComponent13 = dependencyContainer.component;
                UsageChartSource usageChartSource8 = new UsageChartSource(appComponent13.provideDataSource(), 5);
                UsageChartSource usageChartSource9 = new UsageChartSource(appComponent11.provideDataSource(), 3);
                UsageChartSource usageChartSource10 = new UsageChartSource(appComponent11.provideDataSource(), 4);
                ReminderDao reminderDao3 = new ReminderDao(appComponent11.provideDataSource());
                ReminderDao reminderDao4 = new ReminderDao(dependencyContainer.component.provideDataSource());
                // This DAO comes from this.component's provider, while the next ScreenUnlockDao is
                // built over module.component's data source. The two fill adjacent parameters of
                // the same type.
                ScreenUnlockDao screenUnlockDao = appComponent.provideScreenUnlockDao();
                // The UsageAlertQuery uses appComponent13, which is module.component.
                return new DailyUsageViewModel(usageChartSource5, usageChartSource6, usageChartSource7, reminderDao, reminderDao2, usageChartSource8, usageChartSource9, usageChartSource10, reminderDao3, reminderDao4, screenUnlockDao, new ScreenUnlockDao(dependencyContainer.component.provideDataSource()), DependencyContainer.createRepositoryProvider(dependencyContainer), (ComposeMarker) appComponent.credentialsProvider.get(), dependencyContainer.savedStateHandle, new UsageAlertQuery(appComponent13.provideDataSource()), appComponent.provideUserRepository(), DependencyContainer.createLocalStoreProvider(dependencyContainer), appComponent.provideStatsRepository());
            case 38:
                // AlarmRepository 2 over module.component matches the third AlarmRepository in
                // case 9. AppInfoRepository 15 also comes from module.component.
                return new MutedNotificationsViewModel(appComponent.provideAlarmRepository2(), DependencyContainer.createRepositoryProvider(dependencyContainer), (ComposeMarker) appComponent.credentialsProvider.get(), (AlarmScheduler) appComponent.exportProvider.get(), new ScheduleDao(dependencyContainer.component.provideDataSource()), appComponent.provideUserRepository(), new AlarmRepository(dependencyContainer.component.provideDataSource(), 2), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 15));
            case 39:
                // SystemStatusSource 14 and the MissionReportSource come from module.component,
                // while the work manager and the user and stats repositories come from
                // this.component.
                return new HomeViewModel(DependencyContainer.createLocalStoreProvider(dependencyContainer), appComponent.provideStatsRepository(), dependencyContainer.savedStateHandle, appComponent.provideUserRepository(), appComponent.provideWorkManager(), new SystemStatusSource(dependencyContainer.component.provideTaggedHolder(), 14), DependencyContainer.createRepositoryProvider(dependencyContainer), (ComposeMarker) appComponent.credentialsProvider.get(), new MissionReportSource(dependencyContainer.component.provideDataSource()));
            case 40:
                // AppInfoRepository 3 comes from module.component; the resolver uses
                // this.component's tagged holder.
                return new SettingsViewModel3(appComponent.provideUserRepository(), DependencyContainer.createRepositoryProvider(dependencyContainer), new AppInfoRepository(dependencyContainer.component.provideSystemServices(), 3), (ComposeMarker) appComponent.credentialsProvider.get(), new AppLabelResolver(appComponent.provideTaggedHolder()));
            case 41:
                // The two SellaRelWriteDao instances share module.component's data source and fill
                // adjacent parameters, so only their order tells them apart.
                return new UsageAlertViewModel(new UsageAlertQuery(dependencyContainer.component.provideDataSource()), new SellaRelWriteDao(dependencyContainer.component.provideDataSource()), new SellaRelWriteDao(dependencyContainer.component.provideDataSource()), new UsageEntryWriter(appComponent.provideDataSource()), new GoalDao(appComponent.provideDataSource()), new AppLabelResolver(appComponent.provideTaggedHolder()), dependencyContainer.savedStateHandle);
            // Case 16 waits on its view model (app/core/SwitchingProviderPending.txt).
            default:
                // Reached for any id without a case: negative values, 16, and 42 and above. The
                // AssertionError carries the id as its message, so the failing factoryId shows in
                // the error.
                throw new AssertionError(id);
        }
    }
}
