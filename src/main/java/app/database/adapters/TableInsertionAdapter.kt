/*
 * One Room insertion adapter serves five tables, picked by an integer index fixed at construction.
 * Room's EntityInsertionAdapter calls createQuery to compile the INSERT once and then calls bind
 * for each entity. Both methods therefore switch on the same index and must agree on the table,
 * the column count and the placeholder order. Indexes 0 to 3 each pick a named table, and every
 * other value falls through to the LockScreenRank insert and the LHPackageNamesRankEntity binding.
 */
package app.database.adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.BreakTimeEntity
import app.data.entity.LHPackageNamesRankEntity
import app.data.entity.LHUsageReportEntity
import app.data.entity.QTUnlocksCountEntity
import app.data.entity.QTUsageAlertCounterEntity

class TableInsertionAdapter : EntityInsertionAdapter<Any> {
    /**
     * Read by both createQuery and bind. It never changes after construction, so the query and the
     * bindings of one adapter always refer to the same table.
     */
    private val tableIndex: Int
    constructor(database: RoomDatabase, tableIndex: Int) : super(database) {
        this.tableIndex = tableIndex
    }

    /**
     * The overloadMarker argument is never read, so this constructor builds the same adapter as
     * the two-argument one.
     */
    constructor(database: RoomDatabase, tableIndex: Int, overloadMarker: Boolean) : super(database) {
        this.tableIndex = tableIndex
    }

    override fun createQuery(): String {
        return when (tableIndex) {
            // nullif(?, 0) stores a bound id of 0 as NULL, while any other id, such as 7, is
            // inserted as given.
            0 -> "INSERT INTO `BreakTimeEntity` (`id`,`date`,`value`) VALUES (nullif(?, 0),?,?)"
            // Six placeholders, filled in this column order by positions 1 to 6 in the index-1
            // branch of bind.
            1 -> "INSERT INTO `app_usage_report_v3` (`uid`,`package_id`,`app_name`,`start_time`,`end_time`,`is_sent`) VALUES (?,?,?,?,?,?)"
            2 -> "INSERT INTO `screen_unlock_count` (`date`,`unlock_count`,`is_sent`,`need_remind`) VALUES (?,?,?,?)"
            // current_day_of_week receives the entity's currentDate string, bound at position 3 in
            // the index-3 branch.
            3 -> "INSERT INTO `usage_time_counters` (`_id`,`pkg_name`,`current_day_of_week`,`elapsed_time`,`elapsed_ifttt_time`,`last_checked_gmt`,`need_remind`) VALUES (?,?,?,?,?,?,?)"
            else -> "INSERT INTO `LockScreenRank` (`yyyyMMdd`,`creteriaList`) VALUES (?,?)"
        }
    }

    /**
     * Placeholder positions are 1-based. If the entity is not the class that matches tableIndex,
     * the cast throws ClassCastException before anything is bound.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (tableIndex) {
            0 -> {
                val typedEntity: BreakTimeEntity = entity as BreakTimeEntity
                statement.bindLong(1, typedEntity.id)
                statement.bindString(2, typedEntity.date)
                // Widened to Long because SQLite integers are bound through bindLong. For example,
                // a value of 45 is bound as 45L.
                statement.bindLong(3, typedEntity.value.toLong())
            }
            1 -> {
                val typedEntity: LHUsageReportEntity = entity as LHUsageReportEntity
                statement.bindString(1, typedEntity.uid)
                // Each nullable field is checked separately, and a null binds SQL NULL instead of
                // being skipped. Skipping it would leave that placeholder holding a stale value
                // from an earlier row.
                val _tmpPackageId: String? = typedEntity.packageName
                if (_tmpPackageId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpPackageId)
                }
                val _tmpApplicationName: String? = typedEntity.appName
                if (_tmpApplicationName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpApplicationName)
                }
                val _tmpStartTime: Long? = typedEntity.startTime
                if (_tmpStartTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpStartTime)
                }
                val _tmpEndTime: Long? = typedEntity.endTime
                if (_tmpEndTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpEndTime)
                }
                // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and
                // null becomes SQL NULL. The same three-way encoding is used for every flag below.
                val _tmp: Int?
                val _tmpIsSent: Boolean? = typedEntity.sent
                if (_tmpIsSent == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpIsSent) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp.toLong())
                }
            }
            2 -> {
                val typedEntity: QTUnlocksCountEntity = entity as QTUnlocksCountEntity
                // The date is bound as a Long, not a string, unlike the date column of
                // BreakTimeEntity.
                val _tmpDate: Long? = typedEntity.date
                if (_tmpDate == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpDate)
                }
                val _tmpUnlocksCount: Long? = typedEntity.unlocksCount
                if (_tmpUnlocksCount == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpUnlocksCount)
                }
                val _tmp: Int?
                val _tmpIsSent: Boolean? = typedEntity.sent
                if (_tmpIsSent == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpIsSent) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp.toLong())
                }
                // needRemind uses the same 1, 0 or NULL encoding as sent, here at position 4.
                val _tmp_1: Int?
                val _tmpNeedRemind: Boolean? = typedEntity.needRemind
                if (_tmpNeedRemind == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if (_tmpNeedRemind) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_1.toLong())
                }
            }
            3 -> {
                val typedEntity: QTUsageAlertCounterEntity = entity as QTUsageAlertCounterEntity
                // A null id binds NULL for the `_id` column, while a non-null id is inserted as
                // given.
                val _tmpId: Long? = typedEntity.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, _tmpId)
                }
                val _tmpPkgName: String? = typedEntity.pkgName
                if (_tmpPkgName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpPkgName)
                }
                // currentDate is bound with no null check, unlike the other fields in this branch.
                statement.bindString(3, typedEntity.currentDate)
                val _tmpElapsedTime: Long? = typedEntity.elapsedTime
                if (_tmpElapsedTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpElapsedTime)
                }
                val _tmpElapsedIftttTime: Long? = typedEntity.elapsedIftttTime
                if (_tmpElapsedIftttTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpElapsedIftttTime)
                }
                val _tmpLastCheckedGmt: Long? = typedEntity.lastCheckedGmt
                if (_tmpLastCheckedGmt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpLastCheckedGmt)
                }
                val _tmp: Int?
                val _tmpNeedRemind: Boolean? = typedEntity.needRemind
                if (_tmpNeedRemind == null) {
                    _tmp = null
                } else {
                    _tmp = if (_tmpNeedRemind) 1 else 0
                }
                if (_tmp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmp.toLong())
                }
            }
            else -> {
                // Reached for any index outside 0 to 3. name fills yyyyMMdd and crtNeed fills
                // creteriaList.
                val typedEntity = entity as LHPackageNamesRankEntity
                statement.bindString(1, typedEntity.name)
                statement.bindString(2, typedEntity.crtNeed)
            }
        }
    }
}
