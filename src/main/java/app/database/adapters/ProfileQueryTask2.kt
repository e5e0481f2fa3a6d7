/*
 * Runs a stored Room query and maps its first result row into a LockProfilesV2Entity, returning
 * null when there is none. call() executes the query on owner's database, reads fourteen named
 * columns by index, converts the set-valued text columns through StringSetConverter and the icon
 * name through owner.iconFromName, then closes the cursor. The query object is kept across calls
 * until finalize() releases it, so call() may run more than once before the task is collected.
 * Both values of i take identical steps in each method.
 */
package app.database.adapters

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import app.data.entity.LockProfilesV2Entity
import converters.StringSetConverter
import app.lock.model.IconType
import java.util.concurrent.Callable

/**
 * Reads the first lock profile row returned by [query], or null when the query yields no rows.
 * The query is released when this task is finalized.
 */
class ProfileQueryTask2(@JvmField val owner: IconDao, @JvmField val query: RoomSQLiteQuery, @JvmField val i: Int) : Callable<LockProfilesV2Entity?> {
    /**
     * Kotlin treats a member named finalize with this signature as the JVM finalizer. The release
     * therefore runs only when the garbage collector reclaims this task, not after each call(),
     * and the query stays usable until then.
     */
    fun finalize() {
        when (i) {
            0 -> {
                query.release()
                return
            }
            else -> {
                query.release()
                return
            }
        }
    }

    /**
     * Builds at most one entity. The cursor is opened, all column indices are resolved and only
     * the first row is read. The cursor is closed before the result is returned.
     */
    override fun call(): LockProfilesV2Entity? {
        return when (i) {
            0 -> {
                // Executes the shared query against owner.database. The returned cursor belongs to
                // this method and is closed in the finally block below.
                val cursor = query(owner.database, query, false)
                var result: LockProfilesV2Entity? = null
                try {
                    // Indices are resolved before moving to the first row, so a result set lacking
                    // any of these columns throws even when it has no rows.
                    val idIndex = getColumnIndexOrThrow(cursor, "_id")
                    val displayNameIndex = getColumnIndexOrThrow(cursor, "display_name")
                    val permittedAppsIndex = getColumnIndexOrThrow(cursor, "permitted_apps")
                    val exitPenaltyIndex = getColumnIndexOrThrow(cursor, "exit_penalty")
                    val exitPenaltyValueIndex = getColumnIndexOrThrow(cursor, "exit_penalty_value")
                    val stopNotificationsIndex = getColumnIndexOrThrow(cursor, "stop_notifications")
                    val blockCallsIndex = getColumnIndexOrThrow(cursor, "block_calls")
                    val userAttemptIndex = getColumnIndexOrThrow(cursor, "user_attempt_to_invoke_block")
                    val autoReplyIndex = getColumnIndexOrThrow(cursor, "auto_reply")
                    val autoReplyMessageIndex = getColumnIndexOrThrow(cursor, "auto_reply_message")
                    val permittedContactsIndex = getColumnIndexOrThrow(cursor, "permitted_contacts")
                    val allowEditIndex = getColumnIndexOrThrow(cursor, "allowEditPermittedApps")
                    val iconIndex = getColumnIndexOrThrow(cursor, "icon")
                    val isDefaultIndex = getColumnIndexOrThrow(cursor, "isDefault")
                    // moveToFirst is false for an empty result, which leaves result null. Rows
                    // after the first are never read.
                    if (cursor.moveToFirst()) {
                        // The id is kept nullable, so a NULL _id yields a null id rather than 0.
                        val id: Long? = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        val displayName = cursor.getString(displayNameIndex)
                        val permittedAppsValue: String? = if (cursor.isNull(permittedAppsIndex)) null else cursor.getString(permittedAppsIndex)
                        // A NULL permitted_apps column still goes through the converter, and only
                        // a null converter result is rejected below.
                        val permittedApps = StringSetConverter.fromString(permittedAppsValue)
                        // The entity needs a non-null permittedApps, so a null conversion aborts
                        // with IllegalStateException. The finally block closes the cursor as the
                        // exception propagates.
                        if (permittedApps == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.".toString())
                        }
                        // Integer flags become booleans by comparing with zero, so 1 or any other
                        // nonzero value gives true and only 0 gives false.
                        val exitPenalty = cursor.getInt(exitPenaltyIndex) != 0
                        val exitPenaltyValue = cursor.getLong(exitPenaltyValueIndex)
                        val stopNotifications = cursor.getInt(stopNotificationsIndex) != 0
                        val blockCalls = cursor.getInt(blockCallsIndex) != 0
                        val userAttemptToInvokeBlock = cursor.getInt(userAttemptIndex) != 0
                        val autoReply = cursor.getInt(autoReplyIndex) != 0
                        val autoReplyMessage: String? = if (cursor.isNull(autoReplyMessageIndex)) null else cursor.getString(autoReplyMessageIndex)
                        val permittedContactsValue: String? = if (cursor.isNull(permittedContactsIndex)) null else cursor.getString(permittedContactsIndex)
                        // Unlike permittedApps, a null result here is passed to the entity
                        // unchecked.
                        val permittedContacts = StringSetConverter.fromString(permittedContactsValue)
                        val allowEditPermittedApps = cursor.getInt(allowEditIndex) != 0
                        // Assigning to the non-null String type makes Kotlin throw a
                        // NullPointerException if the icon column is NULL.
                        val icon: String = cursor.getString(iconIndex)
                        // The owner DAO turns the stored icon name into an IconType before it
                        // reaches the entity.
                        val iconType: IconType = owner.iconFromName(icon)
                        val isDefault = cursor.getInt(isDefaultIndex) != 0
                        // Arguments are positional, so they must follow the entity constructor's
                        // parameter order.
                        result = LockProfilesV2Entity(id, displayName, permittedApps, exitPenalty, exitPenaltyValue, stopNotifications, blockCalls, userAttemptToInvokeBlock, autoReply, autoReplyMessage, permittedContacts, allowEditPermittedApps, iconType, isDefault)
                    }
                } finally {
                    // Closing in finally releases the cursor both on the normal path and when
                    // reading throws.
                    cursor.close()
                }
                // Null here means the query returned no rows.
                result
            }
            else -> {
                // This branch repeats the steps above exactly, so a change to the column mapping
                // must be made in both branches to keep their results the same.
                val cursor = query(owner.database, query, false)
                var result: LockProfilesV2Entity? = null
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "_id")
                    val displayNameIndex = getColumnIndexOrThrow(cursor, "display_name")
                    val permittedAppsIndex = getColumnIndexOrThrow(cursor, "permitted_apps")
                    val exitPenaltyIndex = getColumnIndexOrThrow(cursor, "exit_penalty")
                    val exitPenaltyValueIndex = getColumnIndexOrThrow(cursor, "exit_penalty_value")
                    val stopNotificationsIndex = getColumnIndexOrThrow(cursor, "stop_notifications")
                    val blockCallsIndex = getColumnIndexOrThrow(cursor, "block_calls")
                    val userAttemptIndex = getColumnIndexOrThrow(cursor, "user_attempt_to_invoke_block")
                    val autoReplyIndex = getColumnIndexOrThrow(cursor, "auto_reply")
                    val autoReplyMessageIndex = getColumnIndexOrThrow(cursor, "auto_reply_message")
                    val permittedContactsIndex = getColumnIndexOrThrow(cursor, "permitted_contacts")
                    val allowEditIndex = getColumnIndexOrThrow(cursor, "allowEditPermittedApps")
                    val iconIndex = getColumnIndexOrThrow(cursor, "icon")
                    val isDefaultIndex = getColumnIndexOrThrow(cursor, "isDefault")
                    if (cursor.moveToFirst()) {
                        val id: Long? = if (cursor.isNull(idIndex)) null else cursor.getLong(idIndex)
                        val displayName = cursor.getString(displayNameIndex)
                        val permittedAppsValue: String? = if (cursor.isNull(permittedAppsIndex)) null else cursor.getString(permittedAppsIndex)
                        val permittedApps = StringSetConverter.fromString(permittedAppsValue)
                        if (permittedApps == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.".toString())
                        }
                        val exitPenalty = cursor.getInt(exitPenaltyIndex) != 0
                        val exitPenaltyValue = cursor.getLong(exitPenaltyValueIndex)
                        val stopNotifications = cursor.getInt(stopNotificationsIndex) != 0
                        val blockCalls = cursor.getInt(blockCallsIndex) != 0
                        val userAttemptToInvokeBlock = cursor.getInt(userAttemptIndex) != 0
                        val autoReply = cursor.getInt(autoReplyIndex) != 0
                        val autoReplyMessage: String? = if (cursor.isNull(autoReplyMessageIndex)) null else cursor.getString(autoReplyMessageIndex)
                        val permittedContactsValue: String? = if (cursor.isNull(permittedContactsIndex)) null else cursor.getString(permittedContactsIndex)
                        val permittedContacts = StringSetConverter.fromString(permittedContactsValue)
                        val allowEditPermittedApps = cursor.getInt(allowEditIndex) != 0
                        val icon: String = cursor.getString(iconIndex)
                        val iconType: IconType = owner.iconFromName(icon)
                        val isDefault = cursor.getInt(isDefaultIndex) != 0
                        result = LockProfilesV2Entity(id, displayName, permittedApps, exitPenalty, exitPenaltyValue, stopNotifications, blockCalls, userAttemptToInvokeBlock, autoReply, autoReplyMessage, permittedContacts, allowEditPermittedApps, iconType, isDefault)
                    }
                } finally {
                    cursor.close()
                }
                result
            }
        }
    }
}
