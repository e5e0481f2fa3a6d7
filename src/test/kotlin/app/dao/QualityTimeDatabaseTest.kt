/*
 * Tests the Room database three ways: created fresh, upgraded from an older file written through
 * DatabaseOpenHelper, and, separately, the ranking database. open() pins the file name and
 * migration list, so every test hits the same file through the same upgrade path. repository()
 * wraps a database for UsageRepository with a settings dependency that throws if resolved. Each
 * test closes its database at the end.
 */
package app.dao

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.data.entity.LHPackageNamesRankEntity
import app.data.entity.LHUsageReportEntity
import app.data.entity.QTUsageAlertEntity
import app.lock.model.AlertScope
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.database.RankCriteriaDatabase
import com.fenvarex.appdetox.qualitytimeforself.core.database.DatabaseOpenHelper
import dagger.internal.DoubleCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The live Room database (qtfs.db, version 29) built with the migrations ServiceFactory gives it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QualityTimeDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The spread of 1..17 names every version whose file Room may drop and recreate. A file at
     * version 18 or later must pass through the listed migrations instead.
     */
    private fun open(): QualityTimeDatabase = Room.databaseBuilder(context, QualityTimeDatabase::class.java, "qtfs.db")
        .addMigrations(
            QualityTimeDatabase.migration18To19, QualityTimeDatabase.migration21To22, QualityTimeDatabase.migration23To24,
            QualityTimeDatabase.migration25To26, QualityTimeDatabase.migration27To28, QualityTimeDatabase.migration28To29,
        )
        .fallbackToDestructiveMigrationFrom(*(1..17).toList().toIntArray())
        .build()

    /**
     * DoubleCheck.lazy defers each lambda until get(). Resolving the settings throws "no
     * settings", so any code path that reads settings fails the test.
     */
    private fun repository(db: QualityTimeDatabase) = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") })

    @Test
    fun newDatabaseStoresAndReadsUsageReportsAndAlerts() = runBlocking {
        val db = open()
        val repository = repository(db)
        val report = LHUsageReportEntity("u1", "com.example.app", "Example", 1_000L, 5_000L, false)
        InsertRecordArrayJob(repository, report)()
        // The usage_alert row checked below is written by this load() call.
        DailyUsageLoader(repository, QTUsageAlertEntity(null, AlertScope.APP, 60_000L, "com.example.app", true, 7L)).load()

        // The report starts at 1 000 and ends at 5 000. A range of 0–2 000 covers only its start,
        // yet it is returned.
        assertEquals(listOf(report), repository.getReportsInRange(0L, 2_000L))
        assertEquals(listOf(report), repository.getUnsentUsageReports(true))
        assertEquals(1_000L, repository.getEarliestStartTime())
        // The scope is stored as its enum name in the type column and turned back into the enum
        // with valueOf.
        assertEquals(AlertScope.APP, db.openHelper.readableDatabase.query("SELECT type FROM usage_alert").use {
            it.moveToFirst(); AlertScope.valueOf(it.getString(0))
        })
        db.close()
    }

    @Test
    fun version18DatabaseMigratesTo29KeepingItsRows() = runBlocking {
        // The helper creates the file under the same name open() uses, at the helper's own schema.
        // The raw SQL below writes rows in that schema's columns.
        val old = DatabaseOpenHelper.getHelper(context).writableDatabase
        old.execSQL("INSERT INTO app_usage_report_v2 (uid, package_id, app_name, start_time, end_time, is_sent) VALUES ('r1', 'com.example.app', 'Example', 10, 20, 1)")
        old.execSQL("INSERT INTO screen_unlock_count (date, unlock_count, is_sent) VALUES (86400000, 12, 0)")
        old.execSQL("INSERT INTO usage_alert (enabled, type, value, extras) VALUES (1, 'DEVICE', 3600000, NULL)")
        // Closing releases the helper's connection, so the open() below upgrades the file that was
        // just written.
        DatabaseOpenHelper.getHelper(context).close()

        val db = open()
        val repository = repository(db)
        // Version 29 confirms the migration chain ran to its end.
        assertEquals(29, db.openHelper.readableDatabase.version)
        // The integer is_sent 1 comes back as true on the entity.
        assertEquals(LHUsageReportEntity("r1", "com.example.app", "Example", 10L, 20L, true), repository.getLatestReport())
        // The row inserted with is_sent 0 is the single one returned for this call.
        assertEquals(12L, repository.getUnsentScreenUnlocks(false).single().unlocksCount)
        assertEquals(3_600_000L, db.openHelper.readableDatabase.query("SELECT value FROM usage_alert WHERE type = 'DEVICE'").use {
            it.moveToFirst(); it.getLong(0)
        })
        db.close()
    }

    @Test
    fun rankCriteriaDatabaseKeepsOneRankingPerDay() {
        // allowMainThreadQueries is needed because this test calls the DAO directly on the test
        // thread, without runBlocking.
        val db = Room.databaseBuilder(context, RankCriteriaDatabase::class.java, "rank-creteria-database").allowMainThreadQueries().build()
        val dao = UsageReportDao_Impl(db)
        // The same day key is written twice with different lists.
        dao.upsertAdapter.upsert(LHPackageNamesRankEntity("20240101", "[\"com.a\"]"))
        dao.upsertAdapter.upsert(LHPackageNamesRankEntity("20240101", "[\"com.b\"]"))
        assertEquals("[\"com.b\"]", db.openHelper.readableDatabase.query("SELECT creteriaList FROM LockScreenRank").use {
            // One row remains, holding the second list, so the second upsert replaced the first.
            assertEquals(1, it.count); it.moveToFirst(); it.getString(0)
        })
        db.close()
    }
}
