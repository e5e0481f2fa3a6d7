package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.lock.model.UsageKind

/**
 * The kind-0 update adapter takes this DAO as owner, so `ifttt_triggers` type values are written
 * through toStorageName.
 */
public class UsageTypeDao(
    __db: RoomDatabase,
) : UserDao {
    val database: RoomDatabase

    val __upsertAdapterOfUsageKind: EntityUpsertionAdapter<Any>

    init {
        this.database = __db
        // Constructed but not kept.
        MultiDeletionOrUpdateAdapter(__db, 1)
        val _insertionAdapterOfUsageKind =
            MultiTableInsertionAdapter(
                database = __db,
                owner = this,
                mode = 0,
            )
        val _updateAdapterOfUsageKind =
            EntityUpdateAdapter(
                database = __db,
                owner = this,
                kind = 0,
            )
        this.__upsertAdapterOfUsageKind =
            EntityUpsertionAdapter(
                insertionAdapter = _insertionAdapterOfUsageKind,
                updateAdapter = _updateAdapterOfUsageKind,
            )
    }

    /**
     * Names written here must match fromStorageName exactly, or stored rows stop reading back.
     */
    fun toStorageName(value: UsageKind): String =
        when (value) {
            UsageKind.APP_USAGE -> "APP_USAGE"
            UsageKind.DEV_USAGE -> "DEV_USAGE"
            UsageKind.SCR_UNLOCKS -> "SCR_UNLOCKS"
            UsageKind.UNKNOWN -> "UNKNOWN"
        }

    /**
     * Any other string throws instead of falling back to UNKNOWN.
     */
    fun fromStorageName(value: String): UsageKind =
        when (value) {
            "DEV_USAGE" -> UsageKind.DEV_USAGE
            "UNKNOWN" -> UsageKind.UNKNOWN
            "APP_USAGE" -> UsageKind.APP_USAGE
            "SCR_UNLOCKS" -> UsageKind.SCR_UNLOCKS
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
}
