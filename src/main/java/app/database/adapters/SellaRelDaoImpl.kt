/*
 * Implements the DAO for self locks and lock profiles on a RoomDatabase. It holds the converters
 * and write adapters, builds typed queries that ProfileQueryTask maps, and provides two relation
 * loaders. Each loader takes a LongSparseArray keyed by id, builds one IN query for those keys or
 * hands large maps to Room's chunked fetch, and writes the results back into the same map. Callers
 * therefore read the relation from the map they passed in. ProfileQueryTask reads this class's
 * converters and calls the loaders. iconFromName turns stored icon names into IconType values on
 * both paths.
 */
package app.database.adapters

import androidx.room.util.query
import androidx.room.util.getColumnIndex
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.util.appendPlaceholders
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.collection.LongSparseArray
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.converters.LockTypeConverter
import app.lock.model.LockType
import app.data.entity.LockEntity
import app.data.entity.LockProfilesV2Entity
import app.lock.model.IconType
import converters.StringSetConverter

class SellaRelDaoImpl(val database: RoomDatabase) : UsageReportDao2 {
    /**
     * Shared with ProfileQueryTask, which calls toLockType on it for every lock row it maps.
     */
    val __typeConverters = LockTypeConverter()
    /**
     * Refers to the StringSetConverter object itself rather than a new instance. Both the
     * permitted-app and the permitted-contact columns pass through its fromString.
     */
    val __stringSetConverter = StringSetConverter
    /**
     * delete() passes its entity to this adapter's handle method.
     */
    val profileInsertAdapter = DeletionOrUpdateAdapter(database, 3, false)
    /**
     * Room's EntityUpsertionAdapter pairs an insert adapter with an update adapter. It tries the
     * insert first and falls back to the update when the insert hits a unique-constraint conflict.
     */
    val profileUpsertAdapter = EntityUpsertionAdapter(
        MultiTableInsertionAdapter(database, this, 1),
        EntityUpdateAdapter(database, this, 1)
    )

    /**
     * Fills a map from profile id to null with the matching lock_profiles_v2 rows, replacing
     * values in place. Ids with no row keep their null. An empty map returns at once, before any
     * statement is built.
     */
    fun fetchLockProfilesById(
        array: LongSparseArray<LockProfilesV2Entity?>
    ) {
        if (array.size() == 0) return
        // Too many keys for one statement: load them in chunks instead.
        if (array.size() > 999) {
            // Room's helper splits the map into smaller maps, runs the callback on each one, and
            // copies the results back into this map. For example, 1500 keys become more than one
            // query, each within the 999 limit.
            recursiveFetchLongSparseArray(
                array as LongSparseArray<Any?>,
                false,
                LongSparseArrayCallback(this, 1)
            )
            return
        }
        var _stringBuilder =
            StringBuilder("SELECT `_id`,`display_name`,`permitted_apps`,`exit_penalty`,`exit_penalty_value`,`stop_notifications`,`block_calls`,`user_attempt_to_invoke_block`,`auto_reply`,`auto_reply_message`,`permitted_contacts`,`allowEditPermittedApps`,`icon`,`isDefault` FROM `lock_profiles_v2` WHERE `_id` IN (")
        val _inputSize: Int = array.size()
        // appendPlaceholders writes one ? per key, separated by commas. For example, three keys
        // give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        // keyAt walks the keys in ascending order and binds them to parameters 1 through n, in the
        // same order as the placeholders.
        for (i in 0..<array.size()) {
            val _item: Long = array.keyAt(i)
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(database, _statement, false)
        try {
            // The key column is looked up by name. If it is absent, the method returns with every
            // value still null, and the finally block still closes the cursor.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "_id")
            if (_itemKeyIndex == -1) return
            // These fixed indexes follow the column order written in the SELECT above. Changing
            // that list means renumbering them.
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfDisplayName: Int = 1
            val _cursorIndexOfPermittedApps: Int = 2
            val _cursorIndexOfExitPenalty: Int = 3
            val _cursorIndexOfExitPenaltyValue: Int = 4
            val _cursorIndexOfStopNotifications: Int = 5
            val _cursorIndexOfBlockCalls: Int = 6
            val _cursorIndexOfUserAttemptToInvokeBlock: Int = 7
            val _cursorIndexOfAutoReply: Int = 8
            val _cursorIndexOfAutoReplyMessage: Int = 9
            val _cursorIndexOfPermittedContacts: Int = 10
            val _cursorIndexOfAllowEditPermittedApps: Int = 11
            val _cursorIndexOfIcon: Int = 12
            val _cursorIndexOfIsDefault: Int = 13
            while (_cursor.moveToNext()) {
                val _key: Long?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _key = null
                } else {
                    _key = _cursor.getLong(_itemKeyIndex)
                }
                if (_key != null) {
                    // Rows whose _id was not requested are skipped. For a requested id, put
                    // replaces the null placeholder.
                    if (array.indexOfKey(_key) >= 0) {
                        val _tmpXId: Long?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpXId = null
                        } else {
                            _tmpXId = _cursor.getLong(_cursorIndexOfId)
                        }
                        val _tmpDisplayName: String
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
                        val _tmpPermittedApps: Set<String>
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfPermittedApps)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPermittedApps)
                        }
                        // The same non-null rule as in ProfileQueryTask kind 3 applies: a null set
                        // throws IllegalStateException. The fill then stops partway, and keys
                        // filled from earlier rows keep their loaded profiles.
                        _tmpPermittedApps = __stringSetConverter.fromString(_tmp)
                            ?: error("Expected NON-NULL 'kotlin.collections.Set<kotlin.String>', but it was NULL.")
                        val _tmpExitPenalty: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfExitPenalty)
                        _tmpExitPenalty = _tmp_1 != 0
                        val _tmpExitPenaltyValue: Long
                        _tmpExitPenaltyValue = _cursor.getLong(_cursorIndexOfExitPenaltyValue)
                        val _tmpStopNotifications: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfStopNotifications)
                        _tmpStopNotifications = _tmp_2 != 0
                        val _tmpBlockCalls: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _cursor.getInt(_cursorIndexOfBlockCalls)
                        _tmpBlockCalls = _tmp_3 != 0
                        val _tmpUserAttemptToInvokeBlock: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _cursor.getInt(_cursorIndexOfUserAttemptToInvokeBlock)
                        _tmpUserAttemptToInvokeBlock = _tmp_4 != 0
                        val _tmpAutoReply: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _cursor.getInt(_cursorIndexOfAutoReply)
                        _tmpAutoReply = _tmp_5 != 0
                        val _tmpAutoReplyMessage: String?
                        if (_cursor.isNull(_cursorIndexOfAutoReplyMessage)) {
                            _tmpAutoReplyMessage = null
                        } else {
                            _tmpAutoReplyMessage = _cursor.getString(_cursorIndexOfAutoReplyMessage)
                        }
                        val _tmpPermittedContacts: Set<String>?
                        val _tmp_6: String?
                        if (_cursor.isNull(_cursorIndexOfPermittedContacts)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfPermittedContacts)
                        }
                        _tmpPermittedContacts = __stringSetConverter.fromString(_tmp_6)
                        val _tmpAllowEditPermittedApps: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _cursor.getInt(_cursorIndexOfAllowEditPermittedApps)
                        _tmpAllowEditPermittedApps = _tmp_7 != 0
                        val _tmpIcon: IconType
                        val _tmp_8: String
                        _tmp_8 = _cursor.getString(_cursorIndexOfIcon)
                        // An unknown icon name throws here as well, which also stops the fill
                        // partway.
                        _tmpIcon = iconFromName(_tmp_8)
                        val _tmpIsDefault: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _cursor.getInt(_cursorIndexOfIsDefault)
                        _tmpIsDefault = _tmp_9 != 0
                        val _item: LockProfilesV2Entity? =
                            LockProfilesV2Entity(
                                id = _tmpXId,
                                name = _tmpDisplayName,
                                permittedApps = _tmpPermittedApps,
                                exitPenalty = _tmpExitPenalty,
                                exitPenaltyValue = _tmpExitPenaltyValue,
                                stopNotifications = _tmpStopNotifications,
                                autoBlockCalls = _tmpBlockCalls,
                                userAttemptToInvokeBlock = _tmpUserAttemptToInvokeBlock,
                                autoReplyToCaller = _tmpAutoReply,
                                autoReplyMessage = _tmpAutoReplyMessage,
                                permittedContacts = _tmpPermittedContacts,
                                allowEditPermittedApps = _tmpAllowEditPermittedApps,
                                icon = _tmpIcon,
                                isDefault = _tmpIsDefault,
                            )
                        array.put(_key, _item)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Appends each self_locks_v2 row whose profile matches a key to the list already stored under
     * that key. The lists must exist beforehand, because a row whose key maps to no list is
     * dropped.
     */
    fun fetchLocksByProfileId(
        array: LongSparseArray<ArrayList<LockEntity>?>
    ) {
        if (array.size() == 0) return
        // Too many keys for one statement: load them in chunks instead.
        if (array.size() > 999) {
            recursiveFetchLongSparseArray(
                array as LongSparseArray<Any?>,
                true,
                LongSparseArrayCallback(this, 0)
            )
            return
        }
        var _stringBuilder =
            StringBuilder("SELECT `_id`,`type`,`display_name`,`arguments`,`enabled`,`profile`,`last_manual_exit_timestamp` FROM `self_locks_v2` WHERE `profile` IN (")
        val _inputSize: Int = array.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _statement: RoomSQLiteQuery =
            RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex: Int = 1
        for (i in 0..<array.size()) {
            val _item: Long = array.keyAt(i)
            _statement.bindLong(_argIndex, _item)
            _argIndex++
        }
        val _cursor: Cursor = query(database, _statement, false)
        try {
            // The keys come from the profile column, so one profile id can collect many rows. For
            // example, rows with profile 7, 7 and 9, when keys 7 and 9 are requested, give lists
            // of two and one.
            val _itemKeyIndex: Int = getColumnIndex(_cursor, "profile")
            if (_itemKeyIndex == -1) return
            val _cursorIndexOfId: Int = 0
            val _cursorIndexOfType: Int = 1
            val _cursorIndexOfDisplayName: Int = 2
            val _cursorIndexOfArguments: Int = 3
            val _cursorIndexOfEnabled: Int = 4
            val _cursorIndexOfProfile: Int = 5
            val _cursorIndexOfLastManualExitTimestamp: Int = 6
            while (_cursor.moveToNext()) {
                val _key: Long?
                if (_cursor.isNull(_itemKeyIndex)) {
                    _key = null
                } else {
                    _key = _cursor.getLong(_itemKeyIndex)
                }
                if (_key != null) {
                    // get returns null both for a key that was not requested and for a key stored
                    // with a null list. In either case the row is skipped.
                    val _tmpRelation: ArrayList<LockEntity>? = array.get(_key)
                    if (_tmpRelation != null) {
                        // Each nullable column is checked with isNull first, so NULL stays null
                        // instead of being read as a number.
                        val _item_1: LockEntity =
                            LockEntity(
                                id = (if (_cursor.isNull(_cursorIndexOfId)) {
                                    null
                                } else {
                                    _cursor.getLong(_cursorIndexOfId)
                                }),
                                type = __typeConverters.toLockType((if (_cursor.isNull(_cursorIndexOfType)) {
                                    null
                                } else {
                                    _cursor.getInt(_cursorIndexOfType)
                                })),
                                name = _cursor.getString(_cursorIndexOfDisplayName),
                                arguments = (if (_cursor.isNull(_cursorIndexOfArguments)) {
                                    null
                                } else {
                                    _cursor.getString(_cursorIndexOfArguments)
                                }),
                                enabled = (if (_cursor.isNull(_cursorIndexOfEnabled)) {
                                    null
                                } else {
                                    _cursor.getInt(_cursorIndexOfEnabled) != 0
                                }),
                                profile = (if (_cursor.isNull(_cursorIndexOfProfile)) {
                                    null
                                } else {
                                    _cursor.getLong(_cursorIndexOfProfile)
                                }),
                                lastManualExitTimestamp = (if (_cursor.isNull(_cursorIndexOfLastManualExitTimestamp)) {
                                    null
                                } else {
                                    _cursor.getLong(_cursorIndexOfLastManualExitTimestamp)
                                }),
                            )
                        _tmpRelation.add(_item_1)
                    }
                }
            }
        } finally {
            _cursor.close()
        }
    }

    /**
     * Binds the enum's numeric value as the only parameter and runs a kind-1 task with false for
     * the in-transaction flag. That task releases the query itself when mapping ends. The result
     * is cast back to a list, which kind 1 returns when it succeeds.
     */
    override suspend fun getSelfLocksByType(lockType: LockType): List<LockEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM self_locks_v2 WHERE type = ?", 1)
        query.bindLong(1, lockType.value.toLong())
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), ProfileQueryTask(this, query, 1)) as List<LockEntity>
    }

    override suspend fun delete(entity: LockEntity) {
        // Runs the adapter's handle for the entity inside the block passed to database.write.
        database.write { profileInsertAdapter.handle(entity) }
    }

    companion object {
        fun iconFromName(name: String): IconType {
            // Matches the stored name exactly, case included, against a fixed set of names. For
            // example, "Star" gives IconType.Star, while "star" falls through to the else branch.
            return when (name) {
                "InkPen" -> IconType.InkPen
                "MusicNote" -> IconType.MusicNote
                "Public" -> IconType.Public
                "Travel" -> IconType.Travel
                "Trophy" -> IconType.Trophy
                "Cottage" -> IconType.Cottage
                "SportsFootball" -> IconType.SportsFootball
                "AutoStories" -> IconType.AutoStories
                "LightMode" -> IconType.LightMode
                "ShoppingCart" -> IconType.ShoppingCart
                "SentimentCalm" -> IconType.SentimentCalm
                "Diamond" -> IconType.Diamond
                "ModeHeat" -> IconType.ModeHeat
                "SportsEsports" -> IconType.SportsEsports
                "RocketLaunch" -> IconType.RocketLaunch
                "SportsTennis" -> IconType.SportsTennis
                "Mood" -> IconType.Mood
                "None" -> IconType.None
                "Pets" -> IconType.Pets
                "Pill" -> IconType.Pill
                "Star" -> IconType.Star
                "Work" -> IconType.Work
                "Movie" -> IconType.Movie
                "Steps" -> IconType.Steps
                "Smartphone" -> IconType.Smartphone
                "EmojiFoodBeverage" -> IconType.EmojiFoodBeverage
                "BeachAccess" -> IconType.BeachAccess
                "SentimentDissatisfied" -> IconType.SentimentDissatisfied
                "Palette" -> IconType.Palette
                "Transportation" -> IconType.Transportation
                "FastFood" -> IconType.FastFood
                "SportsBar" -> IconType.SportsBar
                "Favorite" -> IconType.Favorite
                "EmojiObjects" -> IconType.EmojiObjects
                "DarkMode" -> IconType.DarkMode
                "Forest" -> IconType.Forest
                "Exercise" -> IconType.Exercise
                else -> {
                    // Throwing instead of returning a default means a single unrecognised icon
                    // makes the whole profile read fail. In ProfileQueryTask's transactional
                    // branches, the transaction then ends without being marked successful.
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: $name")
                }
            }
        }
    }
}
