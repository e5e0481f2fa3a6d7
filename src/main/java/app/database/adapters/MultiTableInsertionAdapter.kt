/*
 * Builds the INSERT statement for one of six tables, chosen by kind, and binds an entity's fields
 * to it in column order. Room's insertion adapter compiles createQuery and calls bind for each
 * entity before it executes, so the two methods must use the same kind and placeholder order. Some
 * kinds need a converter reached through owner, which is cast to the type that kind expects. The
 * lock-profile kind also uses StringSetConverter for its string sets. Kind numbers here are
 * independent of DeletionOrUpdateAdapter's: for example, ifttt_triggers is 0 here and 1 there.
 */
package app.database.adapters

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.entity.LockEntity
import app.data.entity.LockProfilesV2Entity
import app.data.entity.MissionEntity
import app.data.entity.MutedNotificationsEntity
import app.data.entity.QTUsageAlertEntity
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import converters.StringSetConverter

/**
 * owner must match kind: UsageTypeDao for 0, IconDao for 2, UsageDao for 3, and UsageAlertDaoImpl
 * for the fallback. Kinds 1 and 4 ignore it. A wrong owner type throws ClassCastException at the
 * first bind, not at construction.
 */
public class MultiTableInsertionAdapter(
    database: RoomDatabase,
    private val owner: Any,
    private val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Any kind other than 0 to 4 falls through to the usage_alert insert, which matches the else
     * branch in bind.
     */
    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT INTO `ifttt_triggers` (`_id`,`uid`,`type`,`opt_pkg`,`value`,`enabled`) VALUES (?,?,?,?,?,?)"
            1 -> "INSERT INTO `self_locks_v2` (`_id`,`type`,`display_name`,`arguments`,`enabled`,`profile`,`last_manual_exit_timestamp`) VALUES (?,?,?,?,?,?,?)"
            2 -> "INSERT INTO `lock_profiles_v2` (`_id`,`display_name`,`permitted_apps`,`exit_penalty`,`exit_penalty_value`,`stop_notifications`,`block_calls`,`user_attempt_to_invoke_block`,`auto_reply`,`auto_reply_message`,`permitted_contacts`,`allowEditPermittedApps`,`icon`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // nullif(?, 0) turns an id of 0 into NULL, which leaves key assignment to the table's
            // primary-key rule. An id of 7 is inserted as 7.
            3 -> "INSERT INTO `MissionEntity` (`id`,`type`,`startTime`,`endTime`,`packageName`,`value`) VALUES (nullif(?, 0),?,?,?,?,?)"
            4 -> "INSERT INTO `muted_notifications` (`_id`,`timestamp_gmt`,`block_end_gmt`,`value`,`type`,`is_read`,`title`,`text`,`subText`) VALUES (?,?,?,?,?,?,?,?,?)"
            else -> "INSERT INTO `usage_alert` (`_id`,`type`,`value`,`extras`,`enabled`,`modifiedAt`) VALUES (?,?,?,?,?,?)"
        }
    }

    /**
     * The branches are in a different order from createQuery but use the same kind values, so each
     * statement gets its matching binding.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            /* mission */
            3 -> {
                entity as MissionEntity
                val typeConv = owner as UsageDao
                statement.bindLong(1, entity.id.toLong())
                // type is stored as the string that owner's toUsageName returns.
                statement.bindString(2, typeConv.toUsageName(entity.type))
                statement.bindLong(3, entity.startTime.toLong())
                val _tmpEndTime: Long? = entity.endTime
                if (_tmpEndTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpEndTime)
                }
                statement.bindString(5, entity.packageName)
                statement.bindLong(6, entity.value.toLong())
            }

            /* mutedNotification*/
            4 -> {
                entity as MutedNotificationsEntity
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                // timestamp is always bound. blockEnd binds NULL when it is absent.
                statement.bindLong(2, entity.timestamp)
                if (entity.blockEnd == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, entity.blockEnd!!)
                }
                statement.bindString(4, entity.value)
                // type is stored by enum ordinal, so reordering or inserting constants in that
                // enum changes how existing rows read back.
                val _tmp_1: kotlin.Int? =
                    entity.type?.ordinal
                if (_tmp_1 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_1.toLong())
                }
                val _tmpIsRead = entity.isRead
                val _tmp_3: kotlin.Int?
                if (_tmpIsRead == null) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = if (_tmpIsRead) 1 else 0
                }
                if (_tmp_3 == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmp_3.toLong())
                }
                // title, text and subText are bound with bindString and no null check.
                statement.bindString(7, entity.title)
                statement.bindString(8, entity.text)
                statement.bindString(9, entity.subText)
            }

            /* self lock */
            1 -> {
                entity as LockEntity
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                // The lock type is also stored by ordinal and depends on the enum's order in the
                // same way.
                val _tmpType: kotlin.Int? = entity.type?.ordinal
                if (_tmpType == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmpType.toLong())
                }
                statement.bindString(3, entity.name)
                val _tmpArguments = entity.arguments
                if (_tmpArguments == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpArguments)
                }
                val _tmpEnabled = entity.enabled
                val _tmp_2: kotlin.Int?
                _tmp_2 = if (_tmpEnabled == null) {
                    null
                } else {
                    if (_tmpEnabled) 1 else 0
                }
                if (_tmp_2 == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmp_2.toLong())
                }
                // profile and the last manual exit timestamp each bind NULL when unset.
                val _tmpProfile = entity.profile
                if (_tmpProfile == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpProfile)
                }
                val _tmpLastManualExitMillisTimestamp =
                    entity.lastManualExitTimestamp
                if (_tmpLastManualExitMillisTimestamp == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7,
                        _tmpLastManualExitMillisTimestamp)
                }
            }

            /* lock profile */
            2 -> {
                entity as LockProfilesV2Entity
                val profileDao = owner as IconDao
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                statement.bindString(2, entity.name)
                // permittedApps and permittedContacts go through StringSetConverter. When it
                // returns null, the column gets NULL.
                val _tmpPermittedApps: String? =
                    StringSetConverter.toStoredString(entity.permittedApps)
                if (_tmpPermittedApps == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpPermittedApps)
                }
                // The flags in columns 4, 6 to 9, 12 and 14 are non-null and stored as 1 or 0.
                // autoBlockCalls fills block_calls and autoReplyToCaller fills auto_reply.
                statement.bindLong(4, (if (entity.exitPenalty) 1 else 0).toLong())
                statement.bindLong(5, entity.exitPenaltyValue.toLong())
                statement.bindLong(6, (if (entity.stopNotifications) 1 else 0).toLong())
                statement.bindLong(7, (if (entity.autoBlockCalls) 1 else 0).toLong())
                statement.bindLong(8, (if (entity.userAttemptToInvokeBlock) 1 else 0).toLong())
                statement.bindLong(9, (if (entity.autoReplyToCaller) 1 else 0).toLong())
                val _tmpAutoReplyMessage: String? = entity.autoReplyMessage
                if (_tmpAutoReplyMessage == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpAutoReplyMessage)
                }
                val _tmpPermittedContacts: String? =
                    StringSetConverter.toStoredString(entity.permittedContacts)
                if (_tmpPermittedContacts == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpPermittedContacts)
                }
                statement.bindLong(12, (if (entity.allowEditPermittedApps) 1 else 0).toLong())
                // The icon column holds the name that owner's toIconName gives.
                statement.bindString(13, profileDao.toIconName(entity.icon))
                statement.bindLong(14, (if (entity.isDefault) 1 else 0).toLong())
            }

            /* iftt triggers*/
            0 -> {
                entity as IftttTriggerEntity
                val typeConv = owner as UsageTypeDao
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id.toLong())
                }
                statement.bindString(2, entity.uid)
                // The trigger type is stored as the string from owner's toStorageName.
                statement.bindString(3, typeConv.toStorageName(entity.type))
                val _tmpOptPkg: String? = entity.optPkg
                if (_tmpOptPkg == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpOptPkg)
                }
                statement.bindLong(5, entity.value.toLong())
                // enable is a non-null Boolean and is written to the enabled column as 1 or 0.
                val _tmpValue = entity.enable
                val _tmp_4 = if (_tmpValue) 1 else 0
                statement.bindLong(6, _tmp_4.toLong())
            }

            /* usage alert entity*/
            else -> {
                entity as QTUsageAlertEntity
                // The cast requires a UsageAlertDaoImpl owner. The type column is filled by
                // UsageAlertDaoImpl.alertScopeToString.
                val typeConv = owner as UsageAlertDaoImpl
                val id = entity.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                statement.bindString(2, UsageAlertDaoImpl.alertScopeToString(entity.type))
                statement.bindLong(3, entity.value.toLong())
                // packageName is written into the extras column, or NULL when absent.
                val _tmpPackageName: String? = entity.packageName
                if (_tmpPackageName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, _tmpPackageName)
                }
                statement.bindLong(5, (if (entity.enabled) 1 else 0).toLong())
                statement.bindLong(6, entity.modifiedAt.toLong())
            }
        }
    }
}
