/*
 * Runs a prepared Room query for one mission row on the calling thread and maps its first row to a
 * MissionEntity. queryType sets the empty-result rule: 0 returns null, and any other value throws
 * IllegalStateException through error(). Each branch resolves column indexes by name, turns the
 * stored type text into a MissionType through usageDao.usageFromName, and closes the cursor in
 * finally. finalize releases the query in both branches.
 */
package app.database.adapters

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.data.entity.MissionEntity
import app.lock.model.MissionType
import java.util.concurrent.Callable

    /**
     * Implements Callable so the lookup can run wherever a Callable is accepted; call returns Any?
     * because one branch can yield null.
     */
    class MissionQuery(
        val usageDao: UsageDao,
        val query: RoomSQLiteQuery,
        val queryType: Int,
    ) : Callable<Any?> {
        /**
         * Both branches call release, so queryType does not matter here. release hands the
         * statement back to Room's shared pool, so the query must not be run again afterwards.
         */
        fun finalize() {
            when (queryType) {
                0 -> query.release()
                else -> query.release()
            }
        }

        /**
         * Each call opens a fresh cursor, so repeated calls re-run the query.
         */
        override fun call(): Any? {
            when (queryType) {
                0 -> {
                    // Opens the cursor before the try, so the finally below closes only a cursor
                    // that was actually opened.
                    val _cursor: Cursor = query(usageDao.database, query, false)
                    return try {
                        // Each lookup throws if the result has no column by that name, before any
                        // row is read.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                        val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                        val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
                        val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
                        val _result: MissionEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpType: MissionType
                            val _tmp: String = _cursor.getString(_cursorIndexOfType)
                            // Text with no matching MissionType throws IllegalArgumentException,
                            // and the finally still closes the cursor.
                            _tmpType = usageDao.usageFromName(_tmp)
                            val _tmpStartTime: Long
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                            val _tmpEndTime: Long?
                            if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                _tmpEndTime = null
                            } else {
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
                            }
                            val _tmpPackageName: String?
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
                            // id, startTime and value are read without a NULL check, unlike
                            // endTime.
                            val _tmpValue: Long
                            _tmpValue = _cursor.getLong(_cursorIndexOfValue)
                            _result = MissionEntity(_tmpId,_tmpType,_tmpStartTime,_tmpEndTime,_tmpPackageName,_tmpValue)
                        } else {
                            // With queryType 0, an empty result becomes null.
                            _result = null
                        }
                        _result
                    } finally {
                        // Closing in finally releases the cursor even when mapping throws.
                        _cursor.close()
                    }
                }
                else -> {
                    // Same mapping as queryType 0; only the empty-result rule differs.
                    val _cursor: Cursor = query(usageDao.database, query, false)
                    return try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                        val _cursorIndexOfStartTime: Int = getColumnIndexOrThrow(_cursor, "startTime")
                        val _cursorIndexOfEndTime: Int = getColumnIndexOrThrow(_cursor, "endTime")
                        val _cursorIndexOfPackageName: Int = getColumnIndexOrThrow(_cursor, "packageName")
                        val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
                        val _result: MissionEntity
                        if (_cursor.moveToFirst()) {
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpType: MissionType
                            val _tmp: String = _cursor.getString(_cursorIndexOfType)
                            _tmpType = usageDao.usageFromName(_tmp)
                            val _tmpStartTime: Long
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                            val _tmpEndTime: Long?
                            if (_cursor.isNull(_cursorIndexOfEndTime)) {
                                _tmpEndTime = null
                            } else {
                                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
                            }
                            val _tmpPackageName: String?
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
                            val _tmpValue: Long
                            _tmpValue = _cursor.getLong(_cursorIndexOfValue)
                            _result = MissionEntity(_tmpId,_tmpType,_tmpStartTime,_tmpEndTime,_tmpPackageName,_tmpValue)
                        } else {
                            // error throws IllegalStateException, so callers of this query type
                            // get an exception when no row matches.
                            error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.fenvarex.appdetox.qualitytime.core.database.model.MissionEntity>.")
                        }
                        _result
                    } finally {
                        _cursor.close()
                    }
                }
            }
        }
    }
