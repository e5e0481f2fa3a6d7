package app.core;

import app.data5.AlarmRepository;
import app.data5.AppInfoRepository;
import app.data5.BreakRepository;
import app.data5.DataStoreService;
import app.data5.InsertUsageReport;
import app.data5.ScheduleDao;
import app.data5.ScreenUnlockDao;
import app.data5.SystemStatusSource;
import app.data5.UsageAlertQuery;
import app.data5.UsageEntryWriter;

import com.fenvarex.appdetox.qualitytimeforself.service.QTService;
import com.fenvarex.appdetox.qualitytimeforself.service.QTServiceInjector;

import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, QTServiceInjector, GeneratedComponent {
    public final AppComponent2 component;

    public ServiceComponent(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }

    // Fills the fields QTService's observers read (its other fields, which no code of the first
    // commit reads, stay unset).
    @Override
    public final void injectQTService(QTService service) {
        service.getSettings = new DataStoreService(component.provideSystemServices());
        service.dataStoreService = component.provideDataStoreService();
        service.componentHolder = component.provideSystemStatusSource0();
        service.stateReader = component.provideSystemStatusSource15();
        service.usageQuery = new AlarmRepository(component.provideDataSourceProvider(), 0);
        service.blockingQuery = component.provideAlarmRepository5();
        service.blockingStateStore = component.provideAppInfoRepository13();
        service.limitChecker = new UsageAlertQuery(component.provideDataSourceProvider());
        service.eventReader = new ScreenUnlockDao(component.provideDataSourceProvider());
        service.usageReader = new BreakRepository(component.provideDataSourceProvider());
        service.usageRepository = new UsageEntryWriter(component.provideDataSourceProvider());
        service.appUsageTracker = new InsertUsageReport(component.provideDataSourceProvider());
        service.scheduleDao = new ScheduleDao(component.provideDataSourceProvider());
        service.alarmScheduler = component.alarmSchedulerProvider.get();
        service.qtNotificationManager = component.notifierProvider.get();
        service.notificationChannelManager = component.notifierProvider.get();
        service.workManager = component.provideWorkManager();
        service.coroutineScope = component.scopeProvider.get();
    }
}
