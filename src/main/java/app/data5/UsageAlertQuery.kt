/*
 * Turns rows of the usage_alert table into flows and pages of UsageAlert models. Each query is
 * acquired from Room's query pool, bound, and handed to CoroutinesRoom.createFlow with usage_alert
 * as the observed table, so it runs again after every write there, on the IO dispatcher.
 * Single-row reads pass 1 or 4 to UsageQueryCallable and list reads pass 3, matching how their
 * results are cast. Entities become models through the private toModel.
 */
package app.data5

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.CoroutinesRoom
import app.dao.RoomRowsPagingSource
import androidx.room.RoomSQLiteQuery
import app.dao.UsageRepository
import app.database.adapters.UsageAlertDaoImpl
import app.database.adapters.UsageQueryCallable
import app.data.entity.QTUsageAlertEntity
import app.lock.model.AlertScope
import app.model.UsageAlert
import app.source.DataSourceProvider
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import androidx.paging.map

public final class UsageAlertQuery(public val store: DataSourceProvider) : BaseDataSource() {
    public fun observeAlertForType(scope: AlertScope): Flow<UsageAlert?> {
        val repository = this.store.source as UsageRepository
        val dao = repository.qualityTimeDatabase.get().alertDao() as UsageAlertDaoImpl
        // LIMIT 1 means at most one alert per scope comes out; if several share the type, the
        // query does not set which one.
        val query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM usage_alert\n            WHERE type = ?\n            LIMIT 1\n        ", 1)
        // The scope is bound in the text form alertScopeToString gives, the form the type column
        // is compared with.
        query.bindString(1, UsageAlertDaoImpl.alertScopeToString(scope))
        return CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf("usage_alert"),
                UsageQueryCallable(dao, query, 1)
            ).map { (it as QTUsageAlertEntity?)?.toModel() }.flowOn(Dispatchers.IO)
    }

    public fun observeAlertForPackage(packageName: String): Flow<UsageAlert?> {
        val repository = this.store.source as UsageRepository
        val dao = repository.qualityTimeDatabase.get().alertDao() as UsageAlertDaoImpl
        // Per-package alerts are found by matching the package name against the extras column.
        val query = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM usage_alert\n            WHERE extras = ?\n            LIMIT 1\n        ", 1)
        query.bindString(1, packageName)
        // With no matching row the flow emits null.
        return CoroutinesRoom.createFlow(
                dao.database,
                false,
                arrayOf("usage_alert"),
                UsageQueryCallable(dao, query, 4)
            ).map { (it as QTUsageAlertEntity?)?.toModel() }.flowOn(Dispatchers.IO)
    }

    /** Every alert of [scope], re-read when usage_alert changes. */
    public fun observeAlerts(scope: AlertScope): Flow<List<UsageAlert>> {
        val dao = (store.source as UsageRepository).qualityTimeDatabase.get().alertDao() as UsageAlertDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM usage_alert WHERE type = ? ORDER BY _id", 1)
        query.bindString(1, UsageAlertDaoImpl.alertScopeToString(scope))
        // The callable's result is cast to a list and each entry to an entity; any other row type
        // fails the cast.
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("usage_alert"), UsageQueryCallable(dao, query, 3))
            .map { rows -> (rows as List<*>).map { (it as QTUsageAlertEntity).toModel() } }.flowOn(Dispatchers.IO)
    }

    public fun observeAlertById(id: Long): Flow<UsageAlert?> {
        val dao = (store.source as UsageRepository).qualityTimeDatabase.get().alertDao() as UsageAlertDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM usage_alert WHERE _id = ? LIMIT 1", 1)
        // The id is bound with bindLong so it compares as an integer.
        query.bindLong(1, id)
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("usage_alert"), UsageQueryCallable(dao, query, 1))
            .map { (it as QTUsageAlertEntity?)?.toModel() }.flowOn(Dispatchers.IO)
    }

    /** observeAlertForType's name at the usage-alerts screen. */
    public fun getScopedValue(scope: AlertScope): Flow<UsageAlert?> = observeAlertForType(scope)

    /** The alerts of [scope] a page at a time, in the order they were made; new pages load after writes to usage_alert. */
    public fun pagedAlerts(scope: AlertScope, config: PagingConfig): Flow<PagingData<UsageAlert>> {
        val dao = (store.source as UsageRepository).qualityTimeDatabase.get().alertDao() as UsageAlertDaoImpl
        return Pager(config) {
            // The query is acquired inside the factory so each PagingSource the Pager creates
            // after invalidation gets its own bound query.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM usage_alert WHERE type = ? ORDER BY _id", 1)
            query.bindString(1, UsageAlertDaoImpl.alertScopeToString(scope))
            RoomRowsPagingSource(query, dao, dao.database, arrayOf("usage_alert"), 3)
        }.flow.map { page -> page.map { (it as QTUsageAlertEntity).toModel() } }
    }

    /**
     * Copies the entity's fields in UsageAlert's constructor order.
     */
    private fun QTUsageAlertEntity.toModel() = UsageAlert(id, type, value, packageName, enabled, modifiedAt)
}
