/*
 * Builds and binds Room UPDATE statements for six tables, with kind choosing both the SQL text and
 * the binding branch, so the two when blocks must stay in step. Room's
 * EntityDeletionOrUpdateAdapter compiles the text from createQuery once and then calls bind for
 * each entity before running the update. Each statement sets every column, the key included, and
 * repeats the key as the last parameter in its WHERE clause. Enum columns are written either as
 * ordinals or as names from conversion methods on owner, whose required class depends on kind.
 */
package app.database.adapters

import androidx.room.EntityDeletionOrUpdateAdapter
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
 * Update adapter shared by several DAOs; [kind] selects the table and entity type,
 * [owner] is the DAO that provides the enum conversions.
 */
class EntityUpdateAdapter(
    database: RoomDatabase,
    val owner: Any,
    val kind: Int,
) : EntityDeletionOrUpdateAdapter<Any>(database) {
    /**
     * Kinds 0 to 4 each pick a named table, and any other value, negative ones included, falls to
     * usage_alert. The number of ? marks fixes how many indexes bind has to fill; for example,
     * kind 0 has seven.
     */
    override fun createQuery(): String =
        when (kind) {
            0 ->
                "UPDATE `ifttt_triggers` SET `_id` = ?,`uid` = ?,`type` = ?," +
                    "`opt_pkg` = ?,`value` = ?,`enabled` = ? WHERE `_id` = ?"
            1 ->
                "UPDATE `self_locks_v2` SET `_id` = ?,`type` = ?,`display_name` = ?," +
                    "`arguments` = ?,`enabled` = ?,`profile` = ?," +
                    "`last_manual_exit_timestamp` = ? WHERE `_id` = ?"
            // Fifteen placeholders: fourteen SET columns plus the WHERE key.
            2 ->
                "UPDATE `lock_profiles_v2` SET `_id` = ?,`display_name` = ?," +
                    "`permitted_apps` = ?,`exit_penalty` = ?,`exit_penalty_value` = ?," +
                    "`stop_notifications` = ?,`block_calls` = ?," +
                    "`user_attempt_to_invoke_block` = ?,`auto_reply` = ?," +
                    "`auto_reply_message` = ?,`permitted_contacts` = ?," +
                    "`allowEditPermittedApps` = ?,`icon` = ?,`isDefault` = ? WHERE `_id` = ?"
            3 ->
                "UPDATE `MissionEntity` SET `id` = ?,`type` = ?,`startTime` = ?," +
                    "`endTime` = ?,`packageName` = ?,`value` = ? WHERE `id` = ?"
            4 ->
                "UPDATE `muted_notifications` SET `_id` = ?,`timestamp_gmt` = ?," +
                    "`block_end_gmt` = ?,`value` = ?,`type` = ?,`is_read` = ?," +
                    "`title` = ?,`text` = ?,`subText` = ? WHERE `_id` = ?"
            else ->
                "UPDATE `usage_alert` SET `_id` = ?,`type` = ?,`value` = ?," +
                    "`extras` = ?,`enabled` = ?,`modifiedAt` = ? WHERE `_id` = ?"
        }

    /**
     * Indexes are 1-based and follow the column order of the matching query. Row and owner are
     * cast per kind, so an entity or owner of the wrong class throws ClassCastException before
     * anything is bound.
     */
    override fun bind(
        statement: SupportSQLiteStatement,
        row: Any,
    ) {
        when (kind) {
            0 -> {
                val value = row as IftttTriggerEntity
                // Kind 0 needs a UsageTypeDao owner for the type conversion.
                val receiver = owner as UsageTypeDao

                val id = value.id
                // A null key binds NULL, and because WHERE `_id` = NULL is never true in SQL, such
                // an update changes no row.
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id.toLong())
                }

                statement.bindString(2, value.uid)
                // The type is stored as text, such as APP_USAGE, through the owner's name mapping.
                statement.bindString(3, receiver.toStorageName(value.type))

                val optPkg = value.optPkg
                if (optPkg == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, optPkg)
                }

                statement.bindLong(5, value.value.toLong())
                // Booleans are stored as the integers 1 and 0.
                statement.bindLong(6, (if (value.enable) 1 else 0).toLong())

                // The same key goes into the WHERE placeholder, the seventh and last.
                val promotedId = id
                if (promotedId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, promotedId.toLong())
                }
            }
            // Kind 1 uses no owner; each nullable field is bound as NULL when absent.
            1 -> {
                val value = row as LockEntity

                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }

                val type = value.type
                if (type == null) {
                    statement.bindNull(2)
                } else {
                    // The type is stored by ordinal, so reordering the enum's constants changes
                    // the meaning of rows already written.
                    statement.bindLong(2, type.ordinal.toLong())
                }

                statement.bindString(3, value.name)

                val arguments = value.arguments
                if (arguments == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, arguments)
                }

                val promotedEnabled = value.enabled
                // A nullable Boolean keeps three states: NULL, 1 or 0.
                val enabledInt =
                    if (promotedEnabled == null) {
                        null
                    } else if (promotedEnabled) {
                        1
                    } else {
                        0
                    }
                if (enabledInt == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, enabledInt.toLong())
                }

                val promotedProfile = value.profile
                if (promotedProfile == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, promotedProfile)
                }

                val lastExit = value.lastManualExitTimestamp
                if (lastExit == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, lastExit)
                }

                // Index 8 is the WHERE key.
                val promotedId = id
                if (promotedId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, promotedId)
                }
            }
            2 -> {
                val value = row as LockProfilesV2Entity
                // Kind 2 needs an IconDao owner to turn icon into its stored name.
                val receiver = owner as IconDao

                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }

                statement.bindString(2, value.name)

                // The set is turned into one stored string, and a null result from the converter
                // becomes a NULL column.
                val permittedApps = StringSetConverter.toStoredString(value.permittedApps)
                if (permittedApps == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, permittedApps)
                }

                statement.bindLong(4, (if (value.exitPenalty) 1 else 0).toLong())
                statement.bindLong(5, value.exitPenaltyValue)
                statement.bindLong(6, (if (value.stopNotifications) 1 else 0).toLong())
                statement.bindLong(7, (if (value.autoBlockCalls) 1 else 0).toLong())
                statement.bindLong(8, (if (value.userAttemptToInvokeBlock) 1 else 0).toLong())
                statement.bindLong(9, (if (value.autoReplyToCaller) 1 else 0).toLong())

                val reply = value.autoReplyMessage
                if (reply == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, reply)
                }

                val contacts = StringSetConverter.toStoredString(value.permittedContacts)
                if (contacts == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, contacts)
                }

                statement.bindLong(12, (if (value.allowEditPermittedApps) 1 else 0).toLong())
                statement.bindString(13, receiver.toIconName(value.icon))

                statement.bindLong(14, (if (value.isDefault) 1 else 0).toLong())

                // The key fills the fifteenth and last placeholder.
                val promotedId = id
                if (promotedId == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindLong(15, promotedId)
                }
            }
            3 -> {
                val value = row as MissionEntity
                // Kind 3 needs a UsageDao owner to turn the mission type into its stored name.
                val receiver = owner as UsageDao

                val id = value.id
                // MissionEntity's id is non-null, so it is bound directly at both index 1 and
                // index 7 with no null branch.
                statement.bindLong(1, id)

                statement.bindString(2, receiver.toUsageName(value.type))
                statement.bindLong(3, value.startTime)

                // Of the two times, only endTime can be NULL.
                val endTime = value.endTime
                if (endTime == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, endTime)
                }

                statement.bindString(5, value.packageName)
                statement.bindLong(6, value.value)
                statement.bindLong(7, id)
            }
            4 -> {
                // Kind 4 uses no owner, and its type goes in as an ordinal, as in kind 1.
                val value = row as MutedNotificationsEntity

                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }

                // The timestamp is required; of the two times, only blockEnd may be NULL.
                statement.bindLong(2, value.timestamp)

                val blockEnd = value.blockEnd
                if (blockEnd == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, blockEnd)
                }

                statement.bindString(4, value.value)

                val type = value.type
                if (type == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, type.ordinal.toLong())
                }

                val promotedRead = value.isRead
                // isRead uses the same three-state NULL, 1 or 0 encoding as enabled in kind 1.
                val readInt =
                    if (promotedRead == null) {
                        null
                    } else if (promotedRead) {
                        1
                    } else {
                        0
                    }
                if (readInt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, readInt.toLong())
                }

                statement.bindString(7, value.title)
                statement.bindString(8, value.text)
                statement.bindString(9, value.subText)

                // The key fills the tenth placeholder.
                val promotedId = id
                if (promotedId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, promotedId)
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here, matching the usage_alert query; owner
                // must be a UsageAlertDaoImpl or the cast throws.
                val value = row as QTUsageAlertEntity
                val receiver = owner as UsageAlertDaoImpl

                val id = value.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }

                // The alert type is stored as the string from alertScopeToString, which is called
                // on the UsageAlertDaoImpl class rather than on owner.
                statement.bindString(2, UsageAlertDaoImpl.alertScopeToString(value.type))
                statement.bindLong(3, value.value)

                // packageName may be NULL and is written to the extras column.
                val packageName = value.packageName
                if (packageName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, packageName)
                }

                statement.bindLong(5, (if (value.enabled) 1 else 0).toLong())
                statement.bindLong(6, value.modifiedAt)

                // The seventh placeholder takes the key for the WHERE clause.
                val promotedId = id
                if (promotedId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, promotedId)
                }
            }
        }
    }
}
