/*
 * Checks PeriodDataWorker against a local QualityTimeServer. Reports are first uploaded through
 * the API client. The worker is then built by hand on an in-memory Room database and run for a
 * chosen day, and the stored rows are read back by package and start time. periodSync builds every
 * constructor argument from one UsageRepository over that database, so the worker writes into the
 * same db the assertions read. The second test passes a client whose page ids reset, and passes if
 * the sync still ends and both reports are stored.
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
import androidx.work.workDataOf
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

/** The statistics screen's period sync: the backed-up reports of the asked day, the day before and the month before come back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PeriodDataWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = QualityTimeServer()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own empty in-memory
     * database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, QualityTimeDatabase::class.java).build()

    /**
     * Runs after each test, failed ones included, so the server's port and the database are
     * released.
     */
    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun theAskedPeriodIsRestored() = runBlocking {
        // Port 0 lets the server choose a free port, and apiClient is given the server itself
        // rather than a fixed address.
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("bo@example.org", "device-2")
        // Noon keeps each instant derived below well inside its calendar day.
        val day = ZonedDateTime.now().minusDays(10).withHour(12)
        // With the asked day 10 days back, dayBefore falls 11 days back and monthBefore 30 days
        // back. Both must come back, so the worker's period must reach at least 20 days before the
        // asked day.
        val dayBefore = day.minusDays(1).toInstant().toEpochMilli()
        val monthBefore = day.minusDays(20).toInstant().toEpochMilli()
        // Each report spans one minute (60 000 ms). getOrThrow ends the test here if the upload
        // failed, instead of at a later, less clear assertion.
        client.sendUsageReports(token, listOf(UsageReportEntity("r1", dayBefore, dayBefore + 60_000L, "com.a", "A"),
            UsageReportEntity("r2", monthBefore, monthBefore + 60_000L, "com.b", "B"))).getOrThrow()

        assertEquals(ListenableWorker.Result.success(), periodSync(client, token, day))

        // Rows are looked up by package and exact start millisecond, so the worker must store the
        // server's start time unchanged.
        assertEquals("r1", db.unlockCountDao().findReportByPackageAndStart("com.a", dayBefore).uid)
        assertEquals("r2", db.unlockCountDao().findReportByPackageAndStart("com.b", monthBefore).uid)
        assertEquals(true, PeriodDataWorker.defaultFlag.value)
    }

    @Test
    fun aPageIdResetOnTheLastPageEndsTheSync() = runBlocking {
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("re@example.org", "device-4")
        val day = ZonedDateTime.now().minusDays(10).withHour(12)
        val dayBefore = day.minusDays(1).toInstant().toEpochMilli()
        client.sendUsageReports(token, listOf(UsageReportEntity("p1", dayBefore, dayBefore + 60_000L, "com.a", "A"),
            UsageReportEntity("p2", dayBefore + 120_000L, dayBefore + 180_000L, "com.b", "B"))).getOrThrow()

        // The second page names page 0 as the next one: the sync ends instead of paging forever.
        assertEquals(ListenableWorker.Result.success(), periodSync(resettingPagesClient(server), token, day))

        // Both rows being present shows that the reports on the pages before the reset were
        // stored.
        assertEquals("p1", db.unlockCountDao().findReportByPackageAndStart("com.a", dayBefore).uid)
        assertEquals("p2", db.unlockCountDao().findReportByPackageAndStart("com.b", dayBefore + 120_000L).uid)
    }

    private suspend fun periodSync(client: QualityTimeApiClient, token: String, day: ZonedDateTime): ListenableWorker.Result {
        // The settings store is backed by a fixed file under filesDir. updateData on the next line
        // writes the token before the repository is built on top of it.
        val settings = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "restore-settings.pb") }))
        settings.updateData { it.toBuilder().apply { setAccessToken(token) }.build() }
        // DoubleCheck.lazy wraps the test's own db and settings as Dagger Lazy values, so the
        // repository reads and writes the very instances the test inspects.
        val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { settings })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        // DatabaseProvider takes the client passed in, so swapping in resettingPagesClient changes
        // only how pages arrive, not where rows are written.
        val remote = DatabaseProvider(client, AppUsageMonitor(0).also { it.context = context }, repository, Provider { Moshi.Builder().build() })
        // One holder over the repository and one over the context supply the constructor arguments
        // below that are not built from source or remote.
        val stored = TaggedHolder(repository, 0)
        val device = TaggedHolder(context, 25)
        // Returns a PeriodDataWorker whatever class name is asked for.
        // createWorkerWithDefaultFallback asks this factory first and falls back to reflection
        // only on null, which this factory never returns.
        val factory = object : WorkerFactory() {
            // As app.core.WorkerFactory builds it (case 3).
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                PeriodDataWorker(appContext, workerParameters, TimedQueryRunner(remote), RangeQueryRunner(remote), InsertUsageReport(source),
                    UsageEntryWriter(source), DataStoreMapper(stored), QualityTimeNotifier(appContext), SleepModeDao(source),
                    CoordinatorBinder(device), AppLabelResolver(device), DeleteDuplicateUseCase(source), ServiceStub(stored),
                    ToolbarBinder(device), GoalDao(source), PreferenceDao(source), DataStoreService(stored), GoalService(stored),
                    StatsService(stored), LimitService(stored), BreakService(stored), DeleteAllUsageReportsUseCase(source), UsageDao(source))
        }
        val direct = java.util.concurrent.Executor { it.run() }
        // accessToken and lastDate are the inputs the worker gets. lastDate is LocalDate.toString,
        // in the yyyy-MM-dd form. The foreground updater hands back a completed future, and any
        // progress report throws.
        val worker = factory.createWorkerWithDefaultFallback(context, PeriodDataWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), workDataOf("accessToken" to token, "lastDate" to day.toLocalDate().toString()), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Default,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }))
        // The cast fails the test if the factory returned another worker class.
        return (worker as PeriodDataWorker).doWork()
    }
}
