/*
 * Checks RestoreDataWorker against a local QualityTimeServer. Reports and unlock counts are
 * uploaded with the API client. The worker is then built by hand on an in-memory Room database and
 * run with no input data, and the restored rows are read back. restore builds every constructor
 * argument from one UsageRepository over that database and a settings store holding the access
 * token, and it asserts the run succeeded. The tests cover three cases: an older report, a report
 * from yesterday that must outlive the older pass, and a page id that resets to 0.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.dao.UsageRepository
import app.data5.*
import app.monitor.AppUsageMonitor
import app.network.calls.QualityTimeApiClient
import app.network.calls.sendUsageReports
import app.source.DataSourceProvider
import app.sync.DatabaseProvider
import app.ui.compose2.QualityTimeNotifier
import app.viewmodel.TaggedHolder
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.fenvarex.appdetox.qualitytime.core.model.UnlocksCountEntity
import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import java.time.ZonedDateTime
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import host.apiClient
import host.registerEmail
import host.resettingPagesClient
import server.QualityTimeServer
import store.StoreHelper

/** The restore after a login: the backed-up reports come back into the local database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestoreDataWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = QualityTimeServer()
    /**
     * JUnit creates this class once per test method, so every test starts with an empty database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, QualityTimeDatabase::class.java).build()

    /**
     * Runs after each test, failed ones included, stopping the server and closing the database.
     */
    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun backedUpReportsAreRestored() = runBlocking {
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("bo@example.org", "device-2")
        // Five days back lies outside the last two days, so this report has to come back through
        // the older pass of the restore.
        val fiveDaysAgo = ZonedDateTime.now().minusDays(5).toInstant().toEpochMilli()
        // Start of today in the system zone: the day key the unlock count is uploaded under.
        val today = ZonedDateTime.now().toLocalDate().atStartOfDay(ZonedDateTime.now().zone).toInstant().toEpochMilli()
        client.sendUsageReports(token, listOf(UsageReportEntity("r1", fiveDaysAgo, fiveDaysAgo + 60_000L, "com.a", "A"))).getOrThrow()
        // Nine unlocks are uploaded for today, so the restore also has unlock counts to fetch;
        // only the report is asserted.
        client.sendUnlocksCounts(token, listOf(UnlocksCountEntity(today, 9))).getOrThrow()

        restore(client, token)

        // With a single uploaded report, the newest stored report must be r1; !! turns a missing
        // row into a failure.
        assertEquals("r1", db.unlockCountDao().getLatestReport()!!.uid)
    }

    @Test
    fun theLastTwoDaysReportsOutliveTheOlderPass() = runBlocking {
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("yo@example.org", "device-3")
        // Yesterday lies in the last two days. The test name says these reports must still be
        // there after the older pass has run.
        val yesterday = ZonedDateTime.now().minusDays(1).toInstant().toEpochMilli()
        client.sendUsageReports(token, listOf(UsageReportEntity("y1", yesterday, yesterday + 60_000L, "com.a", "A"))).getOrThrow()

        restore(client, token)

        // ?. turns a missing row into null, so the assertion reports a mismatch instead of
        // throwing.
        assertEquals("y1", db.unlockCountDao().getLatestReport()?.uid)
    }

    @Test
    fun aPageIdResetOnTheLastPageEndsTheRestore() = runBlocking {
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("re@example.org", "device-4")
        val yesterday = ZonedDateTime.now().minusDays(1).toInstant().toEpochMilli()
        // Two one-minute reports for different packages, starting 0 and 2 minutes after
        // yesterday's instant.
        client.sendUsageReports(token, listOf(UsageReportEntity("p1", yesterday, yesterday + 60_000L, "com.a", "A"),
            UsageReportEntity("p2", yesterday + 120_000L, yesterday + 180_000L, "com.b", "B"))).getOrThrow()

        // The second page names page 0 as the next one: the restore ends instead of paging forever.
        restore(resettingPagesClient(server), token)

        // Counts the rows of the report table with plain SQL. Exactly 2 means both reports were
        // stored, once each.
        assertEquals(2, db.openHelper.readableDatabase.query("SELECT * FROM app_usage_report_v3").use { it.count })
    }

    private suspend fun restore(client: QualityTimeApiClient, token: String) {
        // Same settings file as the period test. updateData writes the token before any reader is
        // built on this store.
        val settings = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "restore-settings.pb") }))
        settings.updateData { it.toBuilder().apply { setAccessToken(token) }.build() }
        // The Lazy wrappers hand the repository the test's own db and settings instances.
        val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { settings })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        // DatabaseProvider takes the client passed in, so resettingPagesClient changes only how
        // pages arrive.
        val remote = DatabaseProvider(client, AppUsageMonitor(0).also { it.context = context }, repository, Provider { Moshi.Builder().build() })
        val stored = TaggedHolder(repository, 0)
        val device = TaggedHolder(context, 25)
        // Returns a RestoreDataWorker for any class name, so createWorkerWithDefaultFallback never
        // needs its reflection fallback.
        val factory = object : WorkerFactory() {
            // As app.core.WorkerFactory builds it (default case).
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                RestoreDataWorker(appContext, workerParameters, TimedQueryRunner(remote), RangeQueryRunner(remote), InsertUsageReport(source),
                    UsageEntryWriter(source), DataStoreMapper(stored), QualityTimeNotifier(appContext), SleepModeDao(source),
                    CoordinatorBinder(device), AppLabelResolver(device), DeleteDuplicateUseCase(source), ServiceStub(stored),
                    ToolbarBinder(device), GoalDao(source), PreferenceDao(source), DataStoreService(stored), GoalService(stored),
                    StatsService(stored), LimitService(stored), BreakService(stored), DeleteAllUsageReportsUseCase(source), UsageDao(source))
        }
        val direct = java.util.concurrent.Executor { it.run() }
        // Data.EMPTY: the worker gets no input data, and the only token supplied is the one in the
        // settings store.
        val worker = factory.createWorkerWithDefaultFallback(context, RestoreDataWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Default,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }))

        // Asserted inside restore, so every test stops on a failed run before it reads the
        // database.
        assertEquals(ListenableWorker.Result.success(), (worker as RestoreDataWorker).doWork())
    }
}
