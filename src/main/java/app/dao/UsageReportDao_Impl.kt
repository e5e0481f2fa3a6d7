package app.dao

import adapters.FunctionReferenceAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import app.database.adapters.DeletionOrUpdateAdapter
import app.database.adapters.TableInsertionAdapter

/** The LockScreenRank DAO of RankCriteriaDatabase: rows are written by day (kind 4 insert, kind 11 update). */
class UsageReportDao_Impl(val database: RoomDatabase) : FunctionReferenceAdapter {
    val upsertAdapter = EntityUpsertionAdapter<Any>(TableInsertionAdapter(database, 4), DeletionOrUpdateAdapter(database, 11))
}
