package app.data5

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.boot.UsageAlertMapper
import app.dao.UsageRepository
import app.database.adapters.UsageAlertDaoImpl
import app.database.adapters.UsageQueryCallable
import app.inject.Provider
import app.lock.model.AlertScope
import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

public final class UsageAlertQuery(public val store: DataSourceProvider) : BaseDataSource() {
    /**
     * Observes at most one usage_alert row whose type equals the scope's stored string form. The
     * flow re-queries on every change to usage_alert.
     */
    public fun observeAlertForType(scope: AlertScope): Flow<*> {
        val repository = this.store.source as UsageRepository
        val dao = ((repository.database as Provider<*>).get() as QualityTimeDatabase).alertDao() as UsageAlertDaoImpl
        // The query is built once per call, so the bound value stays fixed for the flow's
        // lifetime.
        val query = RoomSQLiteQuery.Companion.a(
            1,
            "\n            SELECT *\n            FROM usage_alert\n            WHERE type = ?\n            LIMIT 1\n        "
        )
        // Binds the query's single placeholder; bind indexes start at 1.
        query.bindString(1, UsageAlertDaoImpl.alertScopeToString(scope))
        return UsageAlertMapper(
            CoroutinesRoom.createFlow(
                dao.db,
                false,
                arrayOf("usage_alert"),
                UsageQueryCallable(dao, query, 1)
            ).flowOn(Dispatchers.IO),
            11
        ).flowOn(Dispatchers.IO)
    }

    /**
     * Package alerts are matched on the extras column, so the package name must be stored there
     * exactly.
     */
    public fun observeAlertForPackage(packageName: String): Flow<*> {
        val repository = this.store.source as UsageRepository
        val dao = ((repository.database as Provider<*>).get() as QualityTimeDatabase).alertDao() as UsageAlertDaoImpl
        val query = RoomSQLiteQuery.Companion.a(
            1,
            "\n            SELECT *\n            FROM usage_alert\n            WHERE extras = ?\n            LIMIT 1\n        "
        )
        query.bindString(1, packageName)
        return UsageAlertMapper(
            CoroutinesRoom.createFlow(
                dao.db,
                false,
                arrayOf("usage_alert"),
                UsageQueryCallable(dao, query, 4)
            ).flowOn(Dispatchers.IO),
            13
        ).flowOn(Dispatchers.IO)
    }
}
