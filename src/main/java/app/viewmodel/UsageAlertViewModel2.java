package app.viewmodel;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import app.data5.MissionWriter;
import app.data5.SystemStatusSource;
import app.data5.UsageAlertQuery;
import app.database.DatabaseSource;
import app.database.adapters.UsageAlertDaoImpl;
import app.database.adapters.UsageQueryCallable;
import app.handlers.FlowCatchHandler;
import app.lock.model.AlertScope;
import app.provider.DataSourceProvider;
import app.transform.FlowTransform;
import app.ui.compose2.IdleState;
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase;
import java.util.TreeMap;

/**
 * Shows the usage alerts of APP scope read from the database, a flow driven by system status, and
 * a list of the alerts the user has selected.
 */
public final class UsageAlertViewModel2 extends ViewModel {
    public final L7.m0_2 alertsFlow;
    public final L7.m0_2 alertsState;
    public final MissionWriter settings;
    public final SystemStatusSource alertRepository;

    public UsageAlertViewModel2(SystemStatusSource systemStatus, UsageAlertQuery repository, MissionWriter settings, SystemStatusSource alertRepository) {
        this.settings = settings;
        this.alertRepository = alertRepository;

        // Load alerts from repository
        AlertScope scope = AlertScope.APP;
        DataSourceProvider holder = repository.holder;
        DatabaseSource source = (DatabaseSource) holder.dataSource;
        UsageAlertDaoImpl dao = (UsageAlertDaoImpl) ((QualityTimeDatabase) ((o6.a_2) source.databaseProvider).get()).usageAlertDao();
        TreeMap queryPool = RoomSQLiteQuery.i;
        // The SQL has one placeholder, and the next line binds it to the scope's string form, so
        // only rows of that type are read.
        RoomSQLiteQuery query = RoomSQLiteQuery.Companion.a(1,
                "\n            SELECT *\n            FROM usage_alert\n            WHERE type = ?\n        ");
        query.m(1, UsageAlertDaoImpl.alertScopeToString(scope));
        // usage_alert is the only table the query reads; keep this array in step if the query
        // changes.
        String[] tableNames = {"usage_alert"};
        UsageQueryCallable callable = new UsageQueryCallable(dao, query, 3);
        L7.l_2 dbAlerts = CoroutinesRoom.Companion.a(dao.database, false, tableNames, callable);
        Q7.d_2 dispatcher = I7.S_2.b;
        L7.i alerts = L7.r0_2.u(dbAlerts, dispatcher);
        L7.i mappedAlerts = L7.r0_2.u(new FlowTransform(alerts, 12), dispatcher);
        this.alertsState = L7.r0_2.z(L7.r0_2.u(new AlertFlowTransform(mappedAlerts, 12), dispatcher), ViewModelKt.a(this),
            L7.u0_2.a(), w7.a_2.m(h7.v_2.a));

        L7.i status = L7.r0_2.u(systemStatus.observeStatus(), dispatcher);
        L7.B_2 statusFlow = new L7.B_2(status, this, 12);
        // Status errors are routed through this handler before alertsFlow is built from them.
        FlowCatchHandler catchHandler = new FlowCatchHandler(3, null, 5);
        this.alertsFlow = L7.r0_2.z(
            new L7.B_2(statusFlow, catchHandler, 0),
            ViewModelKt.a(this),
            L7.u0_2.b,
            IdleState.INSTANCE);

        // Starts empty every time a view model is created.
        this.selectedAlerts = new SnapshotStateList<>();
    }
    public final SnapshotStateList selectedAlerts;
}
