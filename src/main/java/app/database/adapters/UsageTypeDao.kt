/*
 * Loads and replaces rows of ifttt_triggers, mapping UsageKind to and from its stored name. The
 * upsert adapter pairs MultiTableInsertionAdapter and EntityUpdateAdapter, both with kind 0 and
 * this DAO as owner, so the update path calls back into toStorageName.
 */
package app.database.adapters

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import app.lock.model.UsageKind

public class UsageTypeDao(
    __db: RoomDatabase,
) : UserDao {
    val database: RoomDatabase

    val __upsertAdapterOfUsageKind: EntityUpsertionAdapter<Any>

    init {
        this.database = __db
        // Constructed but not kept.
        DeletionOrUpdateAdapter(__db, 1)
        val _insertionAdapterOfUsageKind =
            MultiTableInsertionAdapter(
                database = __db,
                owner = this,
                kind = 0,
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
     * Each constant maps to its own name, and the when has no else, so a new UsageKind constant
     * fails to compile until it is mapped here.
     */
    fun toStorageName(value: UsageKind): String =
        when (value) {
            UsageKind.APP_USAGE -> "APP_USAGE"
            UsageKind.DEV_USAGE -> "DEV_USAGE"
            UsageKind.SCR_UNLOCKS -> "SCR_UNLOCKS"
            UsageKind.UNKNOWN -> "UNKNOWN"
        }

    /**
     * This is the inverse of toStorageName; any other text, including a lowercase name, throws
     * IllegalArgumentException and aborts the whole read.
     */
    fun fromStorageName(value: String): UsageKind =
        when (value) {
            "DEV_USAGE" -> UsageKind.DEV_USAGE
            "UNKNOWN" -> UsageKind.UNKNOWN
            "APP_USAGE" -> UsageKind.APP_USAGE
            "SCR_UNLOCKS" -> UsageKind.SCR_UNLOCKS
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

    override suspend fun getIftttTriggers(): List<IftttTriggerEntity> =
        database.read("SELECT * FROM ifttt_triggers") { c ->
            c.rows {
                // A NULL _id becomes a null id, and enabled is true for any nonzero value.
                IftttTriggerEntity(
                    it.longOrNull("_id")?.toInt(), it.getString(it.getColumnIndexOrThrow("uid")), fromStorageName(it.getString(it.getColumnIndexOrThrow("type"))),
                    it.stringOrNull("opt_pkg"), it.getInt(it.getColumnIndexOrThrow("value")), it.getInt(it.getColumnIndexOrThrow("enabled")) != 0,
                )
            }
        }

    /**
     * Rows are deleted first inside the same write block, so triggers missing from the arguments
     * are removed. Each upsert then inserts, unless two triggers share an _id.
     */
    override suspend fun replaceAll(vararg triggers: IftttTriggerEntity) = database.write {
        database.openHelper.writableDatabase.execSQL("DELETE FROM ifttt_triggers")
        __upsertAdapterOfUsageKind.upsert(triggers)
    }
}
