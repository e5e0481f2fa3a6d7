/*
 * Runs a prepared Room query against the DAO's database and turns the cursor into a result chosen
 * by queryType. Types 0 and 1, and every value not in 0 to 3, read a single QTUsageAlertEntity
 * from the first row. Type 0 throws when there is no row, while the others return null. Type 2
 * returns the first column of the first row as a Long, or 0 when the cursor is empty. Type 3
 * returns every row as a list. Each branch closes its cursor in a finally block, so the cursor is
 * closed even when mapping throws.
 */
package app.database.adapters

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import app.data.entity.QTUsageAlertEntity
import app.lock.model.AlertScope
import java.util.concurrent.Callable

/**
 * call returns Any?, so the caller must cast the result to the type that matches queryType:
 * QTUsageAlertEntity, a nullable QTUsageAlertEntity, a Long or a MutableList.
 */
class UsageQueryCallable(private val dao: UsageAlertDaoImpl, query:  RoomSQLiteQuery, queryType: Int) : Callable<Any?>{
    private val query: RoomSQLiteQuery
    private val queryType: Int
    /**
     * Each branch runs the query anew on every call. Repeated calls give fresh cursors, as long as
     * the query has not been released.
     */
    override fun call(): Any? {
        when (queryType) {
            0 -> {
                val cursor = query(dao.database, query, false)
                return try {
                    // Column indexes are resolved by name once, before any row is read. A column
                    // missing from the result set throws here and skips the mapping.
                    val tmpindex_id = getColumnIndexOrThrow(cursor, "_id")
                    val tmpbreakName = getColumnIndexOrThrow(cursor, "type")
                    val tmpusage = getColumnIndexOrThrow(cursor, "value")
                    val tmppos = getColumnIndexOrThrow(cursor, "extras")
                    val tmphour = getColumnIndexOrThrow(cursor, "enabled")
                    val tmpminute = getColumnIndexOrThrow(cursor, "modifiedAt")
                    val _result: QTUsageAlertEntity?
                    if (cursor.moveToFirst()) {
                        val _tmpId: Long?
                        if(cursor.isNull(tmpindex_id)) {
                            _tmpId = null
                        } else {
                            _tmpId = cursor.getLong(tmpindex_id)
                        }
                        val _tmpType: String = cursor.getString(tmpbreakName)
                        // An unknown type string throws IllegalArgumentException. Because this
                        // happens inside the try, the cursor is still closed.
                        val __tmpType: AlertScope = dao.parseAlertScope(_tmpType)
                        val _tmpValue: Long = cursor.getLong(tmpusage)
                        val _tmpExtras: String?
                        if (cursor.isNull(tmppos)) {
                            _tmpExtras = null
                        } else {
                            _tmpExtras = cursor.getString(tmppos)
                        }
                        val _tmpEnabled: Boolean
                        val _tmp: Int = cursor.getInt(tmphour)
                        // Any non-zero integer counts as enabled. For example, 1 and 2 both give
                        // true, and only 0 gives false.
                        _tmpEnabled = _tmp != 0
                        val _tmpModifiedAt: Long = cursor.getLong(tmpminute)
                        _result = QTUsageAlertEntity(_tmpId,__tmpType,_tmpValue,_tmpExtras,_tmpEnabled,_tmpModifiedAt)
                    } else {
                        _result = null
                    }
                    // Turns an empty result into an IllegalStateException, so type 0 never returns
                    // null.
                    checkNotNull(_result) {
                        ("The query result was empty, but expected a single row to return a NON-NULL object of type " +
                                "<com.fenvarex.appdetox.qualitytime.core.database.model.QTUsageAlertEntity>.")
                    }
                    _result
                } finally {
                    cursor.close()
                    // Type 0 calls query.release() after every run. The other types call it only from
                    // finalize().
                    query.release()
                }
            }
            // Maps the first row exactly as type 0 does, but returns null instead of throwing when
            // there is no row.
            1 -> {
                val cursor = query(dao.database, query, false)
                return try {
                    val tmpindex_id = getColumnIndexOrThrow(cursor, "_id")
                    val tmpbreakName = getColumnIndexOrThrow(cursor, "type")
                    val tmpusage = getColumnIndexOrThrow(cursor, "value")
                    val tmppos = getColumnIndexOrThrow(cursor, "extras")
                    val tmphour = getColumnIndexOrThrow(cursor, "enabled")
                    val tmpminute = getColumnIndexOrThrow(cursor, "modifiedAt")
                    val _result: QTUsageAlertEntity?
                    if (cursor.moveToFirst()) {
                        val _tmpId: Long?
                        if(cursor.isNull(tmpindex_id)) {
                            _tmpId = null
                        } else {
                            _tmpId = cursor.getLong(tmpindex_id)
                        }
                        val _tmpType: String = cursor.getString(tmpbreakName)
                        val __tmpType: AlertScope = dao.parseAlertScope(_tmpType)
                        val _tmpValue: Long = cursor.getLong(tmpusage)
                        val _tmpExtras: String?
                        if (cursor.isNull(tmppos)) {
                            _tmpExtras = null
                        } else {
                            _tmpExtras = cursor.getString(tmppos)
                        }
                        val _tmpEnabled: Boolean
                        val _tmp: Int = cursor.getInt(tmphour)
                        _tmpEnabled = _tmp != 0
                        val _tmpModifiedAt: Long = cursor.getLong(tmpminute)
                        _result = QTUsageAlertEntity(_tmpId,__tmpType,_tmpValue,_tmpExtras,_tmpEnabled,_tmpModifiedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    cursor.close()
                }
            }
            // Reads column 0 by position, with no name lookup, which suits a single-value query
            // such as a count. For example, a first row holding 5 returns 5L, and an empty cursor
            // returns 0L.
            2 -> {
                val _cursor = query(dao.database, query, false)
                return try {
                    val _result: Long
                    if (_cursor.moveToFirst()) {
                        val _tmp: Long
                        _tmp = _cursor.getLong(0)
                        _result = _tmp
                    } else {
                        _result = 0L
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            3 -> {
                val _cursor = query(dao.database, query, false)
                return try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "_id")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfValue = getColumnIndexOrThrow(_cursor, "value")
                    val _cursorIndexOfExtras = getColumnIndexOrThrow(_cursor, "extras")
                    val _cursorIndexOfEnabled = getColumnIndexOrThrow(_cursor, "enabled")
                    val _cursorIndexOfModifiedAt = getColumnIndexOrThrow(_cursor, "modifiedAt")
                    // Presized to the cursor's row count, so the list does not need to grow while
                    // it is filled.
                    val _result: MutableList<QTUsageAlertEntity> = ArrayList<QTUsageAlertEntity>(_cursor.count)
                    // moveToNext from the cursor's initial position before the first row visits
                    // every row in order. An empty cursor returns an empty list.
                    while (_cursor.moveToNext()) {
                        val _item: QTUsageAlertEntity
                        val _tmpId: Long?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                        }
                        val _tmpType: String
                        _tmpType = _cursor.getString(_cursorIndexOfType)
                        val _tmpType_1: AlertScope
                        // Any row with an unknown type string aborts the whole list with
                        // IllegalArgumentException.
                        _tmpType_1 = dao.parseAlertScope(_tmpType)
                        val _tmpValue: Long
                        _tmpValue = _cursor.getLong(_cursorIndexOfValue)
                        val _tmpExtras: String?
                        if (_cursor.isNull(_cursorIndexOfExtras)) {
                            _tmpExtras = null
                        } else {
                            _tmpExtras = _cursor.getString(_cursorIndexOfExtras)
                        }
                        val _tmpEnabled: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfEnabled)
                        _tmpEnabled = _tmp != 0
                        val _tmpModifiedAt: Long
                        _tmpModifiedAt = _cursor.getLong(_cursorIndexOfModifiedAt)
                        _item = QTUsageAlertEntity(_tmpId,_tmpType_1,_tmpValue,_tmpExtras,_tmpEnabled,_tmpModifiedAt)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                // Covers type 4 and any other value outside 0 to 3, including negatives. It maps
                // like type 1 and returns null on an empty result.
                val cursor = query(dao.database, query, false)
                return try {
                    val tmpindex_id = getColumnIndexOrThrow(cursor, "_id")
                    val tmpbreakName = getColumnIndexOrThrow(cursor, "type")
                    val tmpusage = getColumnIndexOrThrow(cursor, "value")
                    val tmppos = getColumnIndexOrThrow(cursor, "extras")
                    val tmphour = getColumnIndexOrThrow(cursor, "enabled")
                    val tmpminute = getColumnIndexOrThrow(cursor, "modifiedAt")
                    val _result: QTUsageAlertEntity?
                    if (cursor.moveToFirst()) {
                        val _tmpId: Long?
                        if(cursor.isNull(tmpindex_id)) {
                            _tmpId = null
                        } else {
                            _tmpId = cursor.getLong(tmpindex_id)
                        }
                        val _tmpType: String = cursor.getString(tmpbreakName)
                        val __tmpType: AlertScope = dao.parseAlertScope(_tmpType)
                        val _tmpValue: Long = cursor.getLong(tmpusage)
                        val _tmpExtras: String?
                        if (cursor.isNull(tmppos)) {
                            _tmpExtras = null
                        } else {
                            _tmpExtras = cursor.getString(tmppos)
                        }
                        val _tmpEnabled: Boolean
                        val _tmp: Int = cursor.getInt(tmphour)
                        _tmpEnabled = _tmp != 0
                        val _tmpModifiedAt: Long = cursor.getLong(tmpminute)
                        _result = QTUsageAlertEntity(_tmpId,__tmpType,_tmpValue,_tmpExtras,_tmpEnabled,_tmpModifiedAt)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * For types 1 to 4, query.release() runs only here, when the garbage collector finalizes this
     * object, and never after call(). When or whether that happens is up to the collector.
     */
    protected fun finalize() {
        when (queryType) {
            1 -> {
                query.release()
            }
            2 -> {
                query.release()
            }
            3 -> {
                query.release()
            }
            4 -> {
                query.release()
            }
            // query type 0 releases its query in call()
            else -> {}
        }
    }

    /**
     * The constructor parameters share names with the private fields, so init copies them in
     * through this.
     */
    init {
        this.query = query
        this.queryType = queryType
    }

}
