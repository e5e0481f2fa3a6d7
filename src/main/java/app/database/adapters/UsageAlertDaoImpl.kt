/*
 * Implements AlertDao for QTUsageAlertEntity rows. Inserts go through an upsert adapter and
 * deletes through a delete-or-update adapter, and each runs inside database.write. It also
 * converts AlertScope to and from its stored text, which the query code uses to read the type
 * column.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.data.entity.QTUsageAlertEntity
import app.lock.model.AlertScope

class UsageAlertDaoImpl (val database: RoomDatabase)  : AlertDao {
    /**
     * Used only by delete, despite its name.
     */
    val insertionAdapter: DeletionOrUpdateAdapter = DeletionOrUpdateAdapter(database, 10, false)
    val upsertionAdapter: EntityUpsertionAdapter<Any> = EntityUpsertionAdapter<Any>(MultiTableInsertionAdapter(database, this, 5), EntityUpdateAdapter(database, this, 5))

    /**
     * Matching is exact and case-sensitive. For example, "DEVICE" maps to AlertScope.DEVICE, while
     * "device" or an empty string throws IllegalArgumentException.
     */
    fun parseAlertScope(_value: String): AlertScope {
        return when(_value) {
            "APP" -> AlertScope.APP
            "DEVICE" -> AlertScope.DEVICE
            "SCR_UNLOCKS" -> AlertScope.SCR_UNLOCKS
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }

    override suspend fun insertUsageReport(entity: QTUsageAlertEntity) = database.write { upsertionAdapter.upsert(entity) }

    override suspend fun delete(entity: QTUsageAlertEntity) {
        database.write { insertionAdapter.handle(entity) }
    }

    companion object {
        /**
         * The inverse of parseAlertScope. A value written with this name reads back as the same
         * AlertScope.
         */
        fun alertScopeToString(_value: AlertScope): String {
            return when(_value) {
                AlertScope.APP -> "APP"
                AlertScope.DEVICE -> "DEVICE"
                AlertScope.SCR_UNLOCKS -> "SCR_UNLOCKS"
            }
        }
    }

}
