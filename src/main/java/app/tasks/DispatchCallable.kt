/*
 * Runs one of many unrelated jobs, chosen by an integer kind, and reads its two untyped inputs,
 * target and arg, by casting them to the types that job expects. Kinds 0 to 2 answer app instance
 * lookups through an analytics manager. Kinds 3 to 5 delete or send cached crash reports, close a
 * session or record a crash event. Kinds 6 to 19 and the fallback run Room queries and writes
 * against several DAOs. A caller builds the object with a matching kind, target and arg, then
 * hands it to whatever runs the call; a mismatched pair fails at the first cast inside call.
 */
package app.tasks

import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.util.Log
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteQuery
import callbacks.CallbackDispatcher
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.fenvarex.appdetox.qualitytime.core.database.model.IftttTriggerEntity
import crash.CrashController
import crash.CrashRecorder
import app.database.adapters.ActivityDao
import app.database.adapters.BreakTimeUpsertDao
import app.database.adapters.CombinedEntityDao
import dao.LockDao
import app.database.adapters.MissionDao
import dao.MissionStatsDao
import app.database.adapters.SettingsDao
import app.database.adapters.UsageTypeDao
import app.data.entity.BreakTimeEntity
import app.data.entity.LHUsageReportEntity
import app.data.entity.LockEntity
import app.data.entity.MutedNotificationsEntity
import app.data.entity.QTUnlocksCountEntity
import app.data.entity.QTUsageAlertCounterEntity
import events.CrashEvent
import app.model.MissionResult
import reports.ReportPersistence
import reports.ReportStore
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Every branch of call ends in a return or a throw, so the result is whatever the chosen kind
 * produces: a Task, an entity, a list, an id array, a count, Unit or null.
 */
class DispatchCallable : Callable<Any?> {
    /**
     * Selects the branch in both call and finalize; any value outside 0 to 19 runs the alert
     * counter upsert in the else branch.
     */
    @JvmField val kind: Int
    /**
     * In kinds 0 to 5 arg holds the service or owner and target the request or value; in the
     * database kinds target holds the DAO and arg the query or entities.
     */
    @JvmField val target: Any?
    @JvmField val arg: Any?

    constructor(arg: Any?, target: Any?, kind: Int) {
        // Parameters arrive as arg, then target, and are stored unchanged, so both constructors
        // produce the same three fields.
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    // The flag only selects this overload, which takes its two objects in the other order.
    constructor(target: Any?, flag: Boolean, arg: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }

    /**
     * Runs on the finalizer thread at an unspecified time after the object becomes unreachable, so
     * the release for kind 15 can happen long after call has returned.
     */
    @Throws(Throwable::class)
    fun finalize() {
        when (kind) {
            // The query of kind 15 is released only here.
            15 -> (arg as RoomSQLiteQuery).g()
            // Object.finalize() does nothing.
            else -> Unit
        }
    }

    /**
     * Dispatches on kind with unchecked casts, so a wrong pairing of kind and inputs throws
     * ClassCastException here rather than at construction.
     */
    override fun call(): Any? {
        when (kind) {
            0 -> {
                // Prepares the manager before the lookup and wraps the lookup result for the
                // request's package in a TaskResult.
                val holder = arg as AnalyticsServiceHolder
                holder.manager.prepare()
                return TaskResult(holder.manager.lookup((target as AppInstanceRequest).packageName))
            }
            1 -> {
                // Prepares the manager, then passes its data access to AnalyticsManager.checkReady
                // before querying by the package name that target holds.
                val holder = arg as AnalyticsServiceHolder
                holder.manager.prepare()
                val dataAccess = holder.manager.dataAccess
                AnalyticsManager.checkReady(dataAccess)
                return dataAccess.queryByPackage(target as String)
            }
            2 -> {
                // Returns an app instance id only when analytics storage consent is granted both
                // in the stored settings for the package and in the consent string sent with the
                // request.
                val request = target as AppInstanceRequest
                val pkgName = request.packageName
                com.google.android.gms.common.internal.L_2.h(pkgName)
                val manager = arg as AnalyticsManager
                val consent = manager.getConsentSettings(pkgName)
                val storage = ConsentType.ANALYTICS_STORAGE
                val appInstanceId: String?
                if (consent.isGranted(storage) && ConsentSettings.parse(100, request.consentString).isGranted(storage)) {
                    // Only this path calls loadAppInfo, so no app info is loaded for a denied
                    // request.
                    appInstanceId = manager.loadAppInfo(request).getAppInstanceId()
                } else {
                    // A denial is logged and yields null instead of throwing, so a denied request
                    // returns normally.
                    manager.getLog().infoChannel.log("Analytics storage consent denied. Returning null app instance id")
                    appInstanceId = null
                }
                return appInstanceId
            }
            3 -> {
                // target carries the flag that picks between deleting and sending the cached
                // reports; both paths return a Task.
                val enabled = target as Boolean
                val booleanValue = enabled
                val owner = arg as CallbackDispatcher
                val task: Task<*>
                // With false, the files that pass the controller's report filter are deleted
                // first, then every file in the three report directories, and reportActionTask is
                // completed with null.
                if (!booleanValue) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val controller = owner.controller as CrashController
                    val filter = CrashController.reportFileFilter
                    // File.listFiles returns null when the directory does not exist or cannot be
                    // read; its result goes through filesToList before the loop.
                    for (file in ReportPersistence.filesToList((controller.fileStore.directory as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val controllerAgain = owner.controller as CrashController
                    val persistence = (controllerAgain.reportManager.store as ReportStore).persistence
                    ReportStore.deleteFiles(ReportPersistence.filesToList((persistence.reportsDir as File).listFiles()))
                    ReportStore.deleteFiles(ReportPersistence.filesToList((persistence.priorityReportsDir as File).listFiles()))
                    ReportStore.deleteFiles(ReportPersistence.filesToList((persistence.nativeReportsDir as File).listFiles()))
                    // reportActionTask is completed only after all deletes; trySetResult leaves a
                    // task that is already complete unchanged.
                    controllerAgain.reportActionTask.trySetResult(null)
                    // Deletion runs synchronously above, so the task returned here is already
                    // complete.
                    task = Tasks.forResult<Void?>(null)
                } else {
                    // With true, the arbiter's dataCollectionTask is completed, and a
                    // CallbackDispatcher built from this callable, the background executor and 28
                    // is chained onto the owner's task.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val collectionEnabled = enabled
                    val arbiter = (owner.controller as CrashController).dataCollectionArbiter
                    if (!collectionEnabled) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    arbiter.dataCollectionTask.trySetResult(null)
                    val executor = (owner.controller as CrashController).executors.backgroundExecutor as Executor
                    val continuation = CallbackDispatcher(this, executor, 28)
                    // onSuccessTask runs the continuation on the background executor only if the
                    // owner's task succeeds; if that task fails, the returned task fails the same
                    // way without running it.
                    task = (owner.task as Task<Any?>).onSuccessTask(executor, continuation)
                }
                return task
            }
            4 -> {
                val doNotShowDialogAgain = false
                // Closes the session named by target with the flag fixed at false, then returns
                // null because the branch has no value to give back.
                CrashController.closeSession(arg as CrashController, target as String, doNotShowDialogAgain)
                return null
            }
            // Returns whatever record produces, with the recorder passed explicitly as the first
            // argument.
            5 -> return CrashRecorder.record(arg as CrashRecorder, target as CrashEvent)
            6 -> {
                // Reads at most one break time row: the first row if there is one, else null. The
                // cursor is closed and g() is called on the query in finally, even when reading
                // throws.
                val _connection: RoomDatabase = (target as BreakTimeUpsertDao).database
                val query = arg as RoomSQLiteQuery
                val _cursor: Cursor = DBUtil.b(_connection, query, false)
                val result: BreakTimeEntity?
                try {
                    val _cursorIndexOfId = CursorUtil.b(_cursor, "id")
                    val _cursorIndexOfDate = CursorUtil.b(_cursor, "date")
                    val _cursorIndexOfValue = CursorUtil.b(_cursor, "value")
                    if (_cursor.moveToFirst()) {
                        val _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpDate = _cursor.getString(_cursorIndexOfDate)
                        val _tmpValue = _cursor.getLong(_cursorIndexOfValue)
                        // The constructor takes id, value, date, which is not the id, date, value
                        // order the columns are read in.
                        result = BreakTimeEntity(_tmpId, _tmpValue, _tmpDate)
                    } else {
                        result = null
                    }
                } finally {
                    _cursor.close()
                    query.g()
                }
                return result
            }
            7 -> {
                // Upserts one break time entity in a bracket on the DAO's database: c() runs
                // first, q() runs only after the adapter call returns, and g() always runs in
                // finally, so q() is skipped when the upsert throws.
                val dao = target as BreakTimeUpsertDao
                val database = dao.database
                val _connection = dao.database
                database.c()
                try {
                    val result = dao.upsertionAdapter.b(arg as BreakTimeEntity)
                    _connection.q()
                    return result
                } finally {
                    _connection.g()
                }
            }
            8 -> {
                // Maps every row to an IftttTriggerEntity in a list sized to the cursor's row
                // count; a query with no rows gives an empty list, not null.
                val dao = target as UsageTypeDao
                val query = arg as RoomSQLiteQuery
                val _cursor: Cursor = DBUtil.b(dao.database, query, false)
                val result: ArrayList<IftttTriggerEntity>
                try {
                    val _cursorIndexOfId = CursorUtil.b(_cursor, "_id")
                    val _cursorIndexOfUid = CursorUtil.b(_cursor, "uid")
                    val _cursorIndexOfType = CursorUtil.b(_cursor, "type")
                    val _cursorIndexOfOptPkg = CursorUtil.b(_cursor, "opt_pkg")
                    val _cursorIndexOfValue = CursorUtil.b(_cursor, "value")
                    val _cursorIndexOfEnabled = CursorUtil.b(_cursor, "enabled")
                    result = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        // Only _id and opt_pkg are checked for null; uid, type, value and enabled
                        // are read directly.
                        val _tmpId: Int? = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getInt(_cursorIndexOfId)
                        val _tmpUid = _cursor.getString(_cursorIndexOfUid)
                        val _tmp = _cursor.getString(_cursorIndexOfType)
                        // The stored type string goes through the DAO's converter to become the
                        // enum value.
                        val _tmpType = dao.__UsageKind_stringToEnum(_tmp)
                        val _tmpOptPkg: String? = if (_cursor.isNull(_cursorIndexOfOptPkg)) null else _cursor.getString(_cursorIndexOfOptPkg)
                        val _tmpValue = _cursor.getInt(_cursorIndexOfValue)
                        // enabled is stored as an integer; 0 maps to false and any other value,
                        // for example 2, maps to true.
                        val _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled) != 0
                        result.add(
                            IftttTriggerEntity(
                                _tmpId,
                                _tmpUid,
                                _tmpType,
                                _tmpOptPkg,
                                _tmpValue,
                                _tmpEnabled
                            )
                        )
                    }
                } finally {
                    _cursor.close()
                    query.g()
                }
                return result
            }
            9 -> {
                // Upserts the whole trigger array in one bracket, with c() before, q() only on
                // success and l() in finally, and returns what the adapter's c() gives for the
                // array.
                val dao = target as UsageTypeDao
                val _connection_1 = dao.database
                _connection_1.c()
                val result = try {
                    val ids = dao.upsertAdapter.c(arg as Array<IftttTriggerEntity>)
                    _connection_1.q()
                    ids
                } finally {
                    _connection_1.l()
                }
                return result
            }
            10 -> {
                // Writes each report in array order inside one bracket. Each report first goes
                // through the adapter's a.f; on a constraint failure the exception is handed to
                // EntityUpsertionAdapter.a before b.f writes the same entity.
                val dao = target as CombinedEntityDao
                val _connection = dao.database
                _connection.c()
                try {
                    val upsertAdapter: EntityUpsertionAdapter<LHUsageReportEntity> = dao.upsertAdapter
                    val entities = arg as Array<LHUsageReportEntity>
                    // Because entities are written one at a time in order, a later entity with the
                    // same key as an earlier one meets the constraint and takes the b.f path.
                    for (entity in entities) {
                        try {
                            upsertAdapter.a.f(entity)
                        } catch (e: SQLiteConstraintException) {
                            // Only a uniqueness conflict falls through to the update.
                            EntityUpsertionAdapter.a(e)
                            upsertAdapter.b.f(entity)
                        }
                    }
                    // Any exception that escapes the catch ends the loop, skips q() and still runs
                    // l(), so reports written earlier in the loop are not followed by q().
                    _connection.q()
                } finally {
                    _connection.l()
                }
                // No per-entity result is collected, so the branch returns Unit.
                return Unit
            }
            11 -> {
                // Inserts the muted notification array in one bracket, with q() only on success
                // and l() in finally, and returns what the adapter's g() gives.
                val dao = target as MissionDao
                val _connection_1 = dao.database
                _connection_1.c()
                try {
                    val result = dao.insertAdapter.g(arg as Array<MutedNotificationsEntity>)
                    _connection_1.q()
                    return result
                } finally {
                    _connection_1.l()
                }
            }
            12 -> {
                // Uses the same single-entity bracket as kind 7, ending with g() in finally, for
                // one muted notification entity.
                val dao = target as MissionDao
                val database = dao.database
                val _connection = dao.database
                database.c()
                try {
                    val result = dao.upsertAdapter.b(arg as MutedNotificationsEntity)
                    _connection.q()
                    return result
                } finally {
                    _connection.g()
                }
            }
            13 -> {
                // Column positions come from CursorUtil.a, and an index of -1 is treated below as
                // a column the query did not return; only the cursor is closed in finally.
                val _cursor: Cursor = DBUtil.b((target as MissionStatsDao).database, arg as SupportSQLiteQuery, false)
                val result: ArrayList<MissionResult>
                try {
                    val _cursorIndexOfMissionId = CursorUtil.a(_cursor, "missionId")
                    val _cursorIndexOfType = CursorUtil.a(_cursor, "type")
                    val _cursorIndexOfDate = CursorUtil.a(_cursor, "date")
                    val _cursorIndexOfPackageName = CursorUtil.a(_cursor, "packageName")
                    val _cursorIndexOfValue = CursorUtil.a(_cursor, "value")
                    val _cursorIndexOfTotalUsage = CursorUtil.a(_cursor, "totalUsage")
                    val _cursorIndexOfTotalUnlocksCount = CursorUtil.a(_cursor, "totalUnlocksCount")
                    val _cursorIndexOfTotalAppUsage = CursorUtil.a(_cursor, "totalAppUsage")
                    val _cursorIndexOfTotalBreakTime = CursorUtil.a(_cursor, "totalBreakTime")
                    // The list is sized to the row count, and a query with no rows returns an
                    // empty list.
                    result = ArrayList(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _tmpMissionId: Long
                        // A missing numeric column yields 0; for example, a query without
                        // totalBreakTime gives 0 for that field in every row.
                        if (_cursorIndexOfMissionId == -1) {
                            _tmpMissionId = 0
                        } else {
                            _tmpMissionId = _cursor.getLong(_cursorIndexOfMissionId)
                        }
                        val _tmpType: String
                        // A missing text column (type, date or packageName) makes error() throw
                        // IllegalStateException, and the finally block still closes the cursor.
                        if (_cursorIndexOfType == -1) {
                            error("Missing value for a NON-NULL column 'type', found NULL value instead.")
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType)
                        }
                        val _tmpDate: String
                        if (_cursorIndexOfDate == -1) {
                            error("Missing value for a NON-NULL column 'date', found NULL value instead.")
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate)
                        }
                        val _tmpPackageName: String
                        if (_cursorIndexOfPackageName == -1) {
                            error("Missing value for a NON-NULL column 'packageName', found NULL value instead.")
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName)
                        }
                        val _tmpValue: Long
                        if (_cursorIndexOfValue == -1) {
                            _tmpValue = 0
                        } else {
                            _tmpValue = _cursor.getLong(_cursorIndexOfValue)
                        }
                        val _tmpTotalUsage: Long
                        if (_cursorIndexOfTotalUsage == -1) {
                            _tmpTotalUsage = 0
                        } else {
                            _tmpTotalUsage = _cursor.getLong(_cursorIndexOfTotalUsage)
                        }
                        val _tmpTotalUnlocksCount: Long
                        if (_cursorIndexOfTotalUnlocksCount == -1) {
                            _tmpTotalUnlocksCount = 0
                        } else {
                            _tmpTotalUnlocksCount = _cursor.getLong(_cursorIndexOfTotalUnlocksCount)
                        }
                        val _tmpTotalAppUsage: Long
                        if (_cursorIndexOfTotalAppUsage == -1) {
                            _tmpTotalAppUsage = 0
                        } else {
                            _tmpTotalAppUsage = _cursor.getLong(_cursorIndexOfTotalAppUsage)
                        }
                        val _tmpTotalBreakTime: Long
                        if (_cursorIndexOfTotalBreakTime == -1) {
                            _tmpTotalBreakTime = 0
                        } else {
                            _tmpTotalBreakTime = _cursor.getLong(_cursorIndexOfTotalBreakTime)
                        }
                        result.add(
                            MissionResult(
                                _tmpMissionId,
                                _tmpType,
                                _tmpDate,
                                _tmpPackageName,
                                _tmpValue,
                                _tmpTotalUsage,
                                _tmpTotalUnlocksCount,
                                _tmpTotalAppUsage,
                                _tmpTotalBreakTime
                            )
                        )
                    }
                } finally {
                    _cursor.close()
                }
                return result
            }
            14 -> {
                // Inserts the lock array in one bracket, with c() before, q() only on success and
                // l() in finally, and returns the adapter's g() result.
                val dao = target as LockDao
                val _connection_1 = dao.database
                _connection_1.c()
                try {
                    val result = dao.insertAdapter.g(arg as Array<LockEntity>)
                    _connection_1.q()
                    return result
                } finally {
                    _connection_1.l()
                }
            }
            15 -> {
                // Returns the first column of the first row as a long, or 0L when the query yields
                // no rows; only the cursor is closed here.
                val _cursor: Cursor = DBUtil.b((target as LockDao).database, arg as RoomSQLiteQuery, false)
                try {
                    return if (_cursor.moveToFirst()) _cursor.getLong(0) else 0L
                } finally {
                    _cursor.close()
                }
            }
            16 -> {
                // Same single-entity bracket as kinds 7 and 12, ending with g() in finally, for
                // one LockEntity.
                val dao = target as LockDao
                val database = dao.database
                val _connection = dao.database
                database.c()
                try {
                    val result = dao.upsertAdapter.b(arg as LockEntity)
                    _connection.q()
                    return result
                } finally {
                    _connection.g()
                }
            }
            17 -> {
                // Upserts the unlock count array in one bracket, with q() only on success and l()
                // in finally, and returns the adapter's c() result.
                val dao = target as ActivityDao
                val _connection_1 = dao.database
                _connection_1.c()
                val result = try {
                    val ids = dao.upsertAdapter.c(arg as Array<QTUnlocksCountEntity>)
                    _connection_1.q()
                    ids
                } finally {
                    _connection_1.l()
                }
                return result
            }
            18 -> {
                // Inserts one entity through the insert adapter's f() but closes with l() in
                // finally, as the array writes do, and returns f()'s result.
                val dao = target as ActivityDao
                val _connection_3 = dao.database
                _connection_3.c()
                try {
                    val result = dao.insertAdapter.f(arg as QTUnlocksCountEntity)
                    _connection_3.q()
                    return result
                } finally {
                    _connection_3.l()
                }
            }
            19 -> {
                // Reads at most one alert counter row; result starts as null and stays null when
                // the query yields no rows.
                val _connection: RoomDatabase = (target as SettingsDao).database
                val query = arg as RoomSQLiteQuery
                val _cursor: Cursor = DBUtil.b(_connection, query, false)
                var result: QTUsageAlertCounterEntity? = null
                try {
                    val _cursorIndexOfId = CursorUtil.b(_cursor, "_id")
                    val _cursorIndexOfPkgName = CursorUtil.b(_cursor, "pkg_name")
                    val _cursorIndexOfCurrentDateOfWeek = CursorUtil.b(_cursor, "current_day_of_week")
                    val _cursorIndexOfElapsedTime = CursorUtil.b(_cursor, "elapsed_time")
                    val _cursorIndexOfElapsedIftttTime = CursorUtil.b(_cursor, "elapsed_ifttt_time")
                    val _cursorIndexOfLastCheckedGmt = CursorUtil.b(_cursor, "last_checked_gmt")
                    val _cursorIndexOfNeedRemind = CursorUtil.b(_cursor, "need_remind")
                    if (_cursor.moveToFirst()) {
                        // Every column except current_day_of_week is checked for null, so the
                        // entity can hold nulls for the id, the package and every time field.
                        val _tmpId: Long? = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getLong(_cursorIndexOfId)
                        val _tmpPkgName: String? = if (_cursor.isNull(_cursorIndexOfPkgName)) null else _cursor.getString(_cursorIndexOfPkgName)
                        val _tmpCurrentDateOfWeek = _cursor.getString(_cursorIndexOfCurrentDateOfWeek)
                        val _tmpElapsedTime: Long? = if (_cursor.isNull(_cursorIndexOfElapsedTime)) null else _cursor.getLong(_cursorIndexOfElapsedTime)
                        val _tmpElapsedIftttTime: Long? = if (_cursor.isNull(_cursorIndexOfElapsedIftttTime)) null else _cursor.getLong(_cursorIndexOfElapsedIftttTime)
                        val _tmpLastCheckedGmt: Long? = if (_cursor.isNull(_cursorIndexOfLastCheckedGmt)) null else _cursor.getLong(_cursorIndexOfLastCheckedGmt)
                        val _tmp: Int? = if (_cursor.isNull(_cursorIndexOfNeedRemind)) null else _cursor.getInt(_cursorIndexOfNeedRemind)
                        // need_remind keeps three states: a null column stays null, 0 becomes
                        // false, and any other integer becomes true.
                        val _tmpNeedRemind: Boolean? = _tmp?.let { it != 0 }
                        result = QTUsageAlertCounterEntity(_tmpId, _tmpPkgName, _tmpCurrentDateOfWeek, _tmpElapsedTime, _tmpElapsedIftttTime, _tmpLastCheckedGmt, _tmpNeedRemind)
                    }
                } finally {
                    _cursor.close()
                    query.g()
                }
                return result
            }
            else -> {
                // Any kind outside 0 to 19 lands here and upserts one alert counter with the
                // c()/q()/g() bracket used by kinds 7, 12 and 16; a kind such as 25 with other
                // inputs fails at the cast.
                val dao = target as SettingsDao
                val database = dao.database
                val _connection = dao.database
                database.c()
                try {
                    val result = dao.upsertAdapter.b(arg as QTUsageAlertCounterEntity)
                    _connection.q()
                    return result
                } finally {
                    _connection.g()
                }
            }
        }
    }
}
