/*
 * Uploads reports to a local server, then runs InstantReloadWorker against an in-memory database
 * and checks what lands in app_usage_report_v3. The first test runs the worker twice and expects a
 * single row. That row must hold its start and end in order, even though the report is sent with
 * its two times the other way round from p1 in the second test. The second test uses a client
 * whose last page names cursor 0 as the next one, and it expects the reload to end with both
 * reports stored. reloadWorker builds the worker the same way for both tests, each time on a
 * settings store given the test's token.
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

/** The instant reload: today's backed-up reports come back, once however often it runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstantReloadWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = QualityTimeServer()
    /**
     * Each test instance gets its own empty in-memory database, closed in stop.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, QualityTimeDatabase::class.java).build()

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun todaysReportsAreReloadedOnce() = runBlocking {
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("bo@example.org", "device-2")
        // The start of the current local day in the system zone, in epoch ms, so the reports fall
        // within today.
        val today = ZonedDateTime.now().toLocalDate().atStartOfDay(ZonedDateTime.now().zone).toInstant().toEpochMilli()
        // The two times come in the opposite order to p1 below; the stored row must still have
        // today as start_time.
        client.sendUsageReports(token, listOf(UsageReportEntity("r1", today + 60_000L, today, "com.a", "A"))).getOrThrow()

        val worker = reloadWorker(client, token)
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // A second run over the same day must add no rows.
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // Stored once, with its times in order.
        val rows = db.openHelper.readableDatabase.query("SELECT start_time, end_time FROM app_usage_report_v3").use { c ->
            List(c.count) { c.moveToPosition(it); c.getLong(0) to c.getLong(1) }
        }
        // Exactly one row: it starts at today and ends one minute later.
        assertEquals(listOf(today to today + 60_000L), rows)
    }

    @Test
    fun aCursorResetOnTheLastPageEndsTheReload() = runBlocking {
        server.start(0)
        val client = apiClient(server)
        val token = client.registerEmail("re@example.org", "device-4")
        val today = ZonedDateTime.now().toLocalDate().atStartOfDay(ZonedDateTime.now().zone).toInstant().toEpochMilli()
        client.sendUsageReports(token, listOf(UsageReportEntity("p1", today, today + 60_000L, "com.a", "A"),
            UsageReportEntity("p2", today + 120_000L, today + 180_000L, "com.b", "B"))).getOrThrow()

        // The second page names cursor 0 as the next one: the reload ends instead of paging forever.
        assertEquals(ListenableWorker.Result.success(), reloadWorker(resettingPagesClient(server), token).doWork())

        // Ordered by start time so the check does not depend on insert order.
        val rows = db.openHelper.readableDatabase.query("SELECT start_time FROM app_usage_report_v3 ORDER BY start_time").use { c ->
            List(c.count) { c.moveToPosition(it); c.getLong(0) }
        }
        // The reports from both pages are kept: p1 at today and p2 two minutes later.
        assertEquals(listOf(today, today + 120_000L), rows)
    }

    private suspend fun reloadWorker(client: QualityTimeApiClient, token: String): InstantReloadWorker {
        // Each call writes the given token into this file before the worker is built.
        val settings = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "restore-settings.pb") }))
        settings.updateData { it.toBuilder().apply { setAccessToken(token) }.build() }
        val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { settings })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        val remote = DatabaseProvider(client, AppUsageMonitor(0).also { it.context = context }, repository, Provider { Moshi.Builder().build() })
        // One repository holder is shared by DataStoreService and DataStoreMapper.
        val stored = TaggedHolder(repository, 0)
        val device = TaggedHolder(context, 25)
        val factory = object : WorkerFactory() {
            // As app.core.WorkerFactory builds it (case 1).
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                InstantReloadWorker(appContext, workerParameters, TimedQueryRunner(remote), RangeQueryRunner(remote), InsertUsageReport(source),
                    UsageEntryWriter(source), DataStoreService(stored), QualityTimeNotifier(appContext), DeleteDuplicateUseCase(source),
                    DataStoreMapper(stored), SleepModeDao(source), CoordinatorBinder(device), AppLabelResolver(device))
        }
        val direct = java.util.concurrent.Executor { it.run() }
        // Run attempt 0 here, and the foreground updater returns a completed future, so a worker
        // that asks for the foreground carries on instead of failing.
        val worker = factory.createWorkerWithDefaultFallback(context, InstantReloadWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Default,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } }))
        return worker as InstantReloadWorker
    }
}
