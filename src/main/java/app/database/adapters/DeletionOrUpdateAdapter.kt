/*
 * Builds the UPDATE or DELETE statement for one of eleven tables, chosen by the kind number, and
 * fills its placeholders from an entity. Two kinds share screen_unlock_count. Room's
 * deletion-or-update adapter compiles createQuery and, for each entity it is given, calls bind and
 * then runs the statement, so both methods must agree on the kind and on placeholder order. Kinds
 * 0, 2, 7, 8, 9 and the fallback are updates that bind the key again as the last placeholder for
 * WHERE. Kinds 1, 3, 4, 5, 6 and 10 are deletes that bind only the key. Any kind outside 0 to 10
 * lands on the LockScreenRank update in both methods.
 */
package app.database.adapters

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.BreakTimeEntity
import app.data.entity.LHUsageReportEntity
import app.data.entity.LockEntity
import app.data.entity.LockProfilesV2Entity
import app.data.entity.MissionEntity
import app.data.entity.MutedNotificationsEntity
import app.data.entity.QTUnlocksCountEntity
import app.data.entity.QTUsageAlertCounterEntity
import app.data.entity.QTUsageAlertEntity
import app.data.entity.LHPackageNamesRankEntity
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity

/**
 * kind is fixed at construction and selects both the SQL text and the binding branch. If the
 * entity's class does not match kind, the cast in bind throws ClassCastException.
 */
public class DeletionOrUpdateAdapter(
    database: RoomDatabase,
    private val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {

    // The flag is not used.
    public constructor(database: RoomDatabase, kind: Int, flag: Boolean) : this(database, kind)

    /**
     * Placeholders are numbered from 1 in the order they appear. In each UPDATE the SET values
     * come first and the WHERE key last, and bind depends on this order.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "UPDATE `BreakTimeEntity` SET `id` = ?,`date` = ?,`value` = ? WHERE `id` = ?"
        1 -> "DELETE FROM `ifttt_triggers` WHERE `_id` = ?"
        2 -> "UPDATE `app_usage_report_v3` SET `uid` = ?,`package_id` = ?,`app_name` = ?,`start_time` = ?,`end_time` = ?,`is_sent` = ? WHERE `uid` = ?"
        3 -> "DELETE FROM `self_locks_v2` WHERE `_id` = ?"
        4 -> "DELETE FROM `lock_profiles_v2` WHERE `_id` = ?"
        5 -> "DELETE FROM `MissionEntity` WHERE `id` = ?"
        6 -> "DELETE FROM `muted_notifications` WHERE `_id` = ?"
        // Differs from kind 8 only by OR ABORT. ABORT is SQLite's default conflict resolution, so
        // in both a constraint violation ends the statement and undoes its changes.
        7 -> "UPDATE OR ABORT `screen_unlock_count` SET `date` = ?,`unlock_count` = ?,`is_sent` = ?,`need_remind` = ? WHERE `date` = ?"
        8 -> "UPDATE `screen_unlock_count` SET `date` = ?,`unlock_count` = ?,`is_sent` = ?,`need_remind` = ? WHERE `date` = ?"
        9 -> "UPDATE `usage_time_counters` SET `_id` = ?,`pkg_name` = ?,`current_day_of_week` = ?,`elapsed_time` = ?,`elapsed_ifttt_time` = ?,`last_checked_gmt` = ?,`need_remind` = ? WHERE `_id` = ?"
        10 -> "DELETE FROM `usage_alert` WHERE `_id` = ?"
        else -> "UPDATE `LockScreenRank` SET `yyyyMMdd` = ?,`creteriaList` = ? WHERE `yyyyMMdd` = ?"
    }

    /**
     * Fills the statement compiled from createQuery for the same kind. Nullable fields bind SQL
     * NULL, Booleans bind 1 or 0, and a null Boolean stays NULL.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                entity as BreakTimeEntity
                // The id is read once and bound to both the SET slot and the WHERE slot. Example:
                // id 5, a date string and value 30 bind as 5, date, 30, 5, rewriting the row whose
                // id is 5.
                val _tmpId: Long = entity.id.toLong()
                statement.bindLong(1, _tmpId)
                statement.bindString(2, entity.date)
                statement.bindLong(3, entity.value.toLong())
                statement.bindLong(4, _tmpId)
            }

            1 -> {
                entity as IftttTriggerEntity
                val _tmpId: Int? = entity.id
                // A null id binds NULL, and WHERE `_id` = NULL is never true in SQL, so the delete
                // removes nothing. The same holds for kinds 3, 4, 6 and 10.
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId.toLong())
                }
            }

            2 -> {
                entity as LHUsageReportEntity
                statement.bindString(1, entity.uid)
                val _tmpPackageName: String? = entity.packageName
                if (_tmpPackageName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpPackageName)
                }
                val _tmpAppName: String? = entity.appName
                if (_tmpAppName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpAppName)
                }
                val _tmpStartTime: Long? = entity.startTime
                if (_tmpStartTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStartTime)
                }
                val _tmpEndTime: Long? = entity.endTime
                if (_tmpEndTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpEndTime)
                }
                // sent maps true to 1, false to 0 and null to NULL before it fills is_sent.
                val _tmp: Int? = entity.sent?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp.toLong())
                }
                // uid is bound again as placeholder 7, the WHERE key, so the row is matched by its
                // own uid and keeps it.
                statement.bindString(7, entity.uid)
            }

            3 -> {
                entity as LockEntity
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
            }

            4 -> {
                entity as LockProfilesV2Entity
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
            }

            5 -> {
                entity as MissionEntity
                // A mission id is not nullable here, so the key is always bound as a number.
                statement.bindLong(1, entity.id.toLong())
            }

            6 -> {
                entity as MutedNotificationsEntity
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
            }

            7 -> {
                entity as QTUnlocksCountEntity
                // date is both a SET value and the row key. Its value is bound again at
                // placeholder 5, so the WHERE key equals what was written at placeholder 1.
                val _tmpDate: Long? = entity.date
                if (_tmpDate == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpDate)
                }
                val _tmpUnlocksCount: Long? = entity.unlocksCount
                if (_tmpUnlocksCount == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpUnlocksCount)
                }
                val _tmp: Int? = entity.sent?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp.toLong())
                }
                val _tmp_1: Int? = entity.needRemind?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_1.toLong())
                }
                if (_tmpDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpDate)
                }
            }

            8 -> {
                // Binding is identical to kind 7; only the query text differs.
                entity as QTUnlocksCountEntity
                val _tmpDate: Long? = entity.date
                if (_tmpDate == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpDate)
                }
                val _tmpUnlocksCount: Long? = entity.unlocksCount
                if (_tmpUnlocksCount == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpUnlocksCount)
                }
                val _tmp: Int? = entity.sent?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp.toLong())
                }
                val _tmp_1: Int? = entity.needRemind?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_1.toLong())
                }
                if (_tmpDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpDate)
                }
            }

            9 -> {
                entity as QTUsageAlertCounterEntity
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                val _tmpPkgName: String? = entity.pkgName
                if (_tmpPkgName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpPkgName)
                }
                // currentDate is bound as a String into the current_day_of_week column.
                statement.bindString(3, entity.currentDate)
                val _tmpElapsedTime: Long? = entity.elapsedTime
                if (_tmpElapsedTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpElapsedTime)
                }
                val _tmpElapsedIftttTime: Long? = entity.elapsedIftttTime
                if (_tmpElapsedIftttTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpElapsedIftttTime)
                }
                val _tmpLastCheckedGmt: Long? = entity.lastCheckedGmt
                if (_tmpLastCheckedGmt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpLastCheckedGmt)
                }
                val _tmp: Int? = entity.needRemind?.let { if (it) 1 else 0 }
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp.toLong())
                }
                // With a null id the WHERE clause compares against NULL and no row is updated.
                if (_tmpId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpId)
                }
            }

            10 -> {
                entity as QTUsageAlertEntity
                val _tmpId: Long? = entity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
            }

            else -> {
                // The day key is bound again as the WHERE key.
                entity as LHPackageNamesRankEntity
                // name fills the yyyyMMdd column and crtNeed fills creteriaList, both bound as
                // non-null strings.
                statement.bindString(1, entity.name)
                statement.bindString(2, entity.crtNeed)
                statement.bindString(3, entity.name)
            }
        }
    }
}
