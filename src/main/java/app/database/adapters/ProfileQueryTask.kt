/*
 * Runs one prepared Room query and turns its cursor into lock or profile entities, choosing the
 * mapping by the integer given at construction. Kinds 0 to 2 read lock rows directly. Kind 3 and
 * the fallback branch first collect ids from every row, then have the DAO fill a LongSparseArray
 * through fetchLocksByProfileId or fetchLockProfilesById, all inside one transaction. The DAO
 * supplies the database, the lock type and string set converters, and iconFromName.
 * getSelfLocksByType hands a kind-1 task to CoroutinesRoom.execute, which calls call(). The query
 * is released either at the end of call() or later from finalize(), depending on the kind.
 */
package app.database.adapters

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.collection.LongSparseArray
import androidx.room.RoomSQLiteQuery
import app.data.entity.LockEntity
import app.data.entity.SellaRelWithLocksEntity
import app.data.entity.LockProfilesV2Entity
import app.data.entity.LockWithProfileEntity
import java.util.concurrent.Callable

/**
 * Maps the cursor of `query` according to `kind`. Kinds 0 and 1 return a list of LockEntity. Kind
 * 2 returns one LockEntity or null. Kind 3 returns a SellaRelWithLocksEntity or null. Any other
 * value returns a LockWithProfileEntity or null.
 */
class ProfileQueryTask(
    val dao: SellaRelDaoImpl,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    /**
     * Each branch looks up its column indexes by name before reading any row, so a column missing
     * from the result throws before any entity is built. Every cursor is closed in a finally
     * block, whether mapping succeeds or throws.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val cursor = query(dao.database, query, false)
            try {
                val columnId = getColumnIndexOrThrow(cursor, "_id")
                val columnType = getColumnIndexOrThrow(cursor, "type")
                val columnName = getColumnIndexOrThrow(cursor, "display_name")
                val columnArgs = getColumnIndexOrThrow(cursor, "arguments")
                val columnEnabled = getColumnIndexOrThrow(cursor, "enabled")
                val columnProfile = getColumnIndexOrThrow(cursor, "profile")
                val columnFallback = getColumnIndexOrThrow(cursor, "last_manual_exit_timestamp")
                // cursor.count sizes the list up front. An empty result gives an empty list, not
                // null.
                val destination = ArrayList<LockEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    // isNull is checked before getLong because getLong has no null result. Without
                    // the check, a NULL id would turn into a number instead of staying null.
                    val lockId = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                    val lockTypeValue = if (cursor.isNull(columnType)) null else cursor.getInt(columnType)
                    // The raw int, null included, is passed as is to the DAO's LockTypeConverter.
                    // What a null or unknown code becomes is decided there.
                    val lockType = dao.__typeConverters.toLockType(lockTypeValue)
                    val lockName = cursor.getString(columnName)
                    val lockArguments = if (cursor.isNull(columnArgs)) null else cursor.getString(columnArgs)
                    // enabled keeps three states. NULL stays null, 0 becomes false, and any other
                    // value becomes true, so 1 and 2 both give true.
                    val enabledFlag = if (cursor.isNull(columnEnabled)) null else cursor.getInt(columnEnabled) != 0
                    val profileId = if (cursor.isNull(columnProfile)) null else cursor.getLong(columnProfile)
                    val fallbackValue = if (cursor.isNull(columnFallback)) null else cursor.getLong(columnFallback)
                    destination.add(
                        LockEntity(
                            lockId,
                            lockType,
                            lockName,
                            lockArguments,
                            enabledFlag,
                            profileId,
                            fallbackValue
                        )
                    )
                }
                destination
            } finally {
                cursor.close()
            }
        }

        // This kind uses the same mapping as kind 0, but query.release() runs in finally right after the
        // cursor closes. That is why finalize leaves out kind 1.
        1 -> {
            val cursor = query(dao.database, query, false)
            try {
                val columnId = getColumnIndexOrThrow(cursor, "_id")
                val columnType = getColumnIndexOrThrow(cursor, "type")
                val columnName = getColumnIndexOrThrow(cursor, "display_name")
                val columnArgs = getColumnIndexOrThrow(cursor, "arguments")
                val columnEnabled = getColumnIndexOrThrow(cursor, "enabled")
                val columnProfile = getColumnIndexOrThrow(cursor, "profile")
                val columnFallback = getColumnIndexOrThrow(cursor, "last_manual_exit_timestamp")
                val destination = ArrayList<LockEntity>(cursor.count)
                while (cursor.moveToNext()) {
                    val lockId = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                    val lockTypeValue =
                        if (cursor.isNull(columnType)) null else cursor.getInt(columnType)
                    val lockType = dao.__typeConverters.toLockType(lockTypeValue)
                    val lockName = cursor.getString(columnName)
                    val lockArguments =
                        if (cursor.isNull(columnArgs)) null else cursor.getString(columnArgs)
                    val enabledFlag =
                        if (cursor.isNull(columnEnabled)) null else cursor.getInt(columnEnabled) != 0
                    val profileId =
                        if (cursor.isNull(columnProfile)) null else cursor.getLong(columnProfile)
                    val fallbackValue =
                        if (cursor.isNull(columnFallback)) null else cursor.getLong(columnFallback)
                    destination.add(
                        LockEntity(
                            lockId,
                            lockType,
                            lockName,
                            lockArguments,
                            enabledFlag,
                            profileId,
                            fallbackValue
                        )
                    )
                }
                destination
            } finally {
                cursor.close()
                // Releasing here hands the statement back to Room's RoomSQLiteQuery pool, so the
                // query object must not be used again once call() returns. getSelfLocksByType
                // depends on this path.
                query.release()
            }
        }

        2 -> {
            val cursor = query(dao.database, query, false)
            try {
                val columnId = getColumnIndexOrThrow(cursor, "_id")
                val columnType = getColumnIndexOrThrow(cursor, "type")
                val columnName = getColumnIndexOrThrow(cursor, "display_name")
                val columnArgs = getColumnIndexOrThrow(cursor, "arguments")
                val columnEnabled = getColumnIndexOrThrow(cursor, "enabled")
                val columnProfile = getColumnIndexOrThrow(cursor, "profile")
                val columnFallback = getColumnIndexOrThrow(cursor, "last_manual_exit_timestamp")
                // Only the first row is read and any further rows are ignored. An empty result
                // returns null instead of throwing.
                if (cursor.moveToFirst()) {
                    val lockId = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                    val lockTypeValue =
                        if (cursor.isNull(columnType)) null else cursor.getInt(columnType)
                    val lockType = dao.__typeConverters.toLockType(lockTypeValue)
                    val lockName = cursor.getString(columnName)
                    val lockArguments =
                        if (cursor.isNull(columnArgs)) null else cursor.getString(columnArgs)
                    val enabledFlag =
                        if (cursor.isNull(columnEnabled)) null else cursor.getInt(columnEnabled) != 0
                    val profileId =
                        if (cursor.isNull(columnProfile)) null else cursor.getLong(columnProfile)
                    val fallbackValue =
                        if (cursor.isNull(columnFallback)) null else cursor.getLong(columnFallback)
                    LockEntity(
                        lockId,
                        lockType,
                        lockName,
                        lockArguments,
                        enabledFlag,
                        profileId,
                        fallbackValue
                    )
                } else {
                    null
                }
            } finally {
                cursor.close()
            }
        }

        // The main read and the relation fetch both run after connection.beginTransaction(). connection.endTransaction() runs
        // in finally even when mapping throws. connection.setTransactionSuccessful() is reached only when mapping
        // completes.
        3 -> {
            val connection = dao.database
            connection.beginTransaction()
            try {
                val cursor = query(dao.database, query, true)
                try {
                    val columnId = getColumnIndexOrThrow(cursor, "_id")
                    val columnName = getColumnIndexOrThrow(cursor, "display_name")
                    val columnPermittedApps = getColumnIndexOrThrow(cursor, "permitted_apps")
                    val columnExitPenalty = getColumnIndexOrThrow(cursor, "exit_penalty")
                    val columnPenaltyDuration = getColumnIndexOrThrow(cursor, "exit_penalty_value")
                    val columnStopNotifications = getColumnIndexOrThrow(cursor, "stop_notifications")
                    val columnBlockCalls = getColumnIndexOrThrow(cursor, "block_calls")
                    val columnUserAttempt =
                        getColumnIndexOrThrow(cursor, "user_attempt_to_invoke_block")
                    val columnAutoReply = getColumnIndexOrThrow(cursor, "auto_reply")
                    val columnAutoReplyMessage = getColumnIndexOrThrow(cursor, "auto_reply_message")
                    val columnPermittedContacts =
                        getColumnIndexOrThrow(cursor, "permitted_contacts")
                    val columnAllowEdit =
                        getColumnIndexOrThrow(cursor, "allowEditPermittedApps")
                    val columnIcon = getColumnIndexOrThrow(cursor, "icon")
                    val columnIsDefault = getColumnIndexOrThrow(cursor, "isDefault")
                    // Maps each parent _id to an empty list that fetchLocksByProfileId fills in
                    // place. The map, not a return value, carries the related locks back to this
                    // branch.
                    val tmpRelation = LongSparseArray<ArrayList<LockEntity>?>()
                    while (cursor.moveToNext()) {
                        val relationKey = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                        // The indexOfKey check stops a repeated id from replacing a list that
                        // already exists. For example, rows with ids 7, 7 and NULL leave a single
                        // key, 7, mapped to an empty list, and the NULL row adds nothing.
                        if (relationKey != null && tmpRelation.indexOfKey(relationKey) < 0) {
                            tmpRelation.put(relationKey, ArrayList())
                        }
                    }
                    // Rewinds the cursor after the key scan, so the parent row can be read again
                    // with moveToFirst.
                    cursor.moveToPosition(-1)
                    // This must run after every key has been collected, because it binds exactly
                    // the keys present in tmpRelation. When there are more than 999 keys, it
                    // splits them into chunks.
                    dao.fetchLocksByProfileId(tmpRelation)
                    // Only the first row becomes the result, even though the relation query used
                    // the key of every row.
                    val parent = if (cursor.moveToFirst()) {
                        val profileId =
                            if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                        val profileName = cursor.getString(columnName)
                        val permittedAppsValue =
                            if (cursor.isNull(columnPermittedApps)) null else cursor.getString(
                                columnPermittedApps
                            )
                        // permitted_apps must convert to a non-null set. A null from the converter
                        // aborts the whole read with IllegalStateException, before connection.setTransactionSuccessful()
                        // is reached.
                        val valuePermittedApps = dao.__stringSetConverter.fromString(permittedAppsValue)
                            ?: error("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.")
                        // These columns are read without null checks, so each is taken as a plain
                        // number. Every flag is true for any non-zero value.
                        val exitPenaltyFlag = cursor.getInt(columnExitPenalty) != 0
                        val penaltyDuration = cursor.getLong(columnPenaltyDuration)
                        val stopNotifications = cursor.getInt(columnStopNotifications) != 0
                        val blockCalls = cursor.getInt(columnBlockCalls) != 0
                        val userAttemptFlag = cursor.getInt(columnUserAttempt) != 0
                        val autoReplyFlag = cursor.getInt(columnAutoReply) != 0
                        val autoReplyMessage =
                            if (cursor.isNull(columnAutoReplyMessage)) null else cursor.getString(
                                columnAutoReplyMessage
                            )
                        val contactsRaw =
                            if (cursor.isNull(columnPermittedContacts)) null else cursor.getString(
                                columnPermittedContacts
                            )
                        // Unlike permitted_apps, a null from the converter is kept here as a null
                        // contact set.
                        val valuePermittedContacts = dao.__stringSetConverter.fromString(contactsRaw)
                        val allowEditFlag = cursor.getInt(columnAllowEdit) != 0
                        // An icon name that iconFromName does not know throws
                        // IllegalArgumentException. That ends the read the same way the
                        // permitted_apps failure does, without committing.
                        val iconValue =
                            SellaRelDaoImpl.iconFromName(cursor.getString(columnIcon))
                        val defaultFlag = cursor.getInt(columnIsDefault) != 0
                        val profileEntity = LockProfilesV2Entity(
                            profileId,
                            profileName,
                            valuePermittedApps,
                            exitPenaltyFlag,
                            penaltyDuration,
                            stopNotifications,
                            blockCalls,
                            userAttemptFlag,
                            autoReplyFlag,
                            autoReplyMessage,
                            valuePermittedContacts,
                            allowEditFlag,
                            iconValue,
                            defaultFlag
                        )
                        // The id is read again to look up the locks. For a non-null id, the list
                        // created during the key scan has to be present, so a missing entry
                        // throws. A NULL id gets an empty list. For example, id 7 with locks A and
                        // B in self_locks_v2 yields a result holding A and B.
                        val locksKey = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                        val locks = if (locksKey != null) {
                            tmpRelation.get(locksKey)
                                ?: throw java.lang.IllegalStateException("Required value was null.")
                        } else {
                            ArrayList()
                        }
                        SellaRelWithLocksEntity(profileEntity, locks)
                    } else {
                        null
                    }
                    connection.setTransactionSuccessful()
                    parent
                } finally {
                    cursor.close()
                }
            } finally {
                connection.endTransaction()
            }
        }

        else -> {
            // Every kind other than 0 to 3 arrives here, so any caller that passes some other
            // number gets this lock-with-profile mapping.
            val connection = dao.database
            connection.beginTransaction()
            try {
                val cursor = query(dao.database, query, true)
                try {
                    val columnId = getColumnIndexOrThrow(cursor, "_id")
                    val columnType = getColumnIndexOrThrow(cursor, "type")
                    val columnName = getColumnIndexOrThrow(cursor, "display_name")
                    val columnArgs = getColumnIndexOrThrow(cursor, "arguments")
                    val columnEnabled = getColumnIndexOrThrow(cursor, "enabled")
                    val columnProfile = getColumnIndexOrThrow(cursor, "profile")
                    val columnFallback = getColumnIndexOrThrow(cursor, "last_manual_exit_timestamp")
                    // The keys are profile ids read from each lock row, and each starts mapped to
                    // null. fetchLockProfilesById replaces a null with the loaded profile only
                    // when that id has a row in lock_profiles_v2.
                    val tmpRelation = LongSparseArray<LockProfilesV2Entity?>()
                    while (cursor.moveToNext()) {
                        val relationKey = if (cursor.isNull(columnProfile)) null else cursor.getLong(columnProfile)
                        if (relationKey != null) {
                            // put on an existing key just writes null over null, so repeated
                            // profile ids need no indexOfKey check here, unlike kind 3.
                            tmpRelation.put(relationKey, null)
                        }
                    }
                    cursor.moveToPosition(-1)
                    // Profile ids that match no row keep their null value in the map after this
                    // call.
                    dao.fetchLockProfilesById(tmpRelation)
                    val result = if (cursor.moveToFirst()) {
                        val lockId = if (cursor.isNull(columnId)) null else cursor.getLong(columnId)
                        val lockTypeValue =
                            if (cursor.isNull(columnType)) null else cursor.getInt(columnType)
                        val lockType = dao.__typeConverters.toLockType(lockTypeValue)
                        val lockName = cursor.getString(columnName)
                        val lockArguments =
                            if (cursor.isNull(columnArgs)) null else cursor.getString(columnArgs)
                        val enabledFlag =
                            if (cursor.isNull(columnEnabled)) null else cursor.getInt(columnEnabled) != 0
                        val profileId =
                            if (cursor.isNull(columnProfile)) null else cursor.getLong(columnProfile)
                        val fallbackValue =
                            if (cursor.isNull(columnFallback)) null else cursor.getLong(columnFallback)
                        val lockEntity = LockEntity(
                            lockId,
                            lockType,
                            lockName,
                            lockArguments,
                            enabledFlag,
                            profileId,
                            fallbackValue
                        )
                        val profileKey = if (cursor.isNull(columnProfile)) null else cursor.getLong(columnProfile)
                        // A lock whose profile is NULL, or whose profile id matched no row, comes
                        // back with a null profile instead of throwing. For example, profile 12
                        // with no lock_profiles_v2 row gives LockWithProfileEntity(lock, null).
                        val profileEntity = if (profileKey != null) {
                            tmpRelation.get(profileKey)
                        } else {
                            null
                        }
                        LockWithProfileEntity(lockEntity, profileEntity)
                    } else {
                        null
                    }
                    connection.setTransactionSuccessful()
                    result
                } finally {
                    cursor.close()
                }
            } finally {
                connection.endTransaction()
            }
        }
    }

    // Every kind except 1 keeps its query after call() and releases it here.
    protected fun finalize() {
        // finalize runs only when the garbage collector reclaims the task, so for these kinds the
        // release happens then, not when call() finishes. 4 is the value listed here that reaches
        // the fallback branch.
        when (kind) {
            0, 2, 3, 4 -> query.release()
        }
    }
}
