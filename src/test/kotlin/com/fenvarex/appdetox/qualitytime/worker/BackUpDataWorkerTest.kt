/*
 * Builds BackUpDataWorker by hand on an in-memory Room database, a file-backed DataStore holding
 * an access token and a local server, then runs doWork once. One usage report and one unlock count
 * are stored first. Afterwards the server must return both, the repository must report no unsent
 * rows, and the worker must have asked for the foreground exactly once. The same repository backs
 * both the local source and the remote provider, so the worker's marking of rows as sent is
 * visible through it.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.dao.UsageRepository
import app.data5.AppLimitDao
import app.data5.DataStoreService
import app.data5.InsertUsageReport
import app.data5.ListQueryRunner
import app.data5.RestoreSourceA
import app.data5.UnlockRecordDao
import app.data5.UsageEntryWriter
import app.data.entity.QTUnlocksCountEntity
import app.model.UsageReport
import app.monitor.AppUsageMonitor
import app.source.DataSourceProvider
import app.sync.DatabaseProvider
import app.ui.compose2.ComposeMarker
import app.viewmodel.TaggedHolder
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.io.File
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import host.apiClient
import host.registerEmail
import server.QualityTimeServer
import store.StoreHelper
import host.startFirebase

/** The backup: unsent usage reports and unlock counts go to the server and are marked sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackUpDataWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = QualityTimeServer()
    /**
     * In-memory, so each test starts from an empty database that is gone once it is closed.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, QualityTimeDatabase::class.java).build()

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun unsentReportsAndCountsAreBackedUpAndMarkedSent() = runBlocking {
        startFirebase(context)
        server.start(0)
        val client = apiClient(server)
        // The token from registration is written to the settings store below and is also used to
        // query the server directly.
        val token = client.registerEmail("ann@example.org")
        // A DataStore on a file in the app's files directory, with StoreHelper as its serializer.
        val settings = DataStoreFactory.create(FileStorage(StoreHelper(), produceFile = { File(context.filesDir, "backup-settings.pb") }))
        settings.updateData { it.toBuilder().apply { setAccessToken(token) }.build() }
        val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { settings })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        val remote = DatabaseProvider(client, AppUsageMonitor(0).also { it.context = context }, repository, Provider { Moshi.Builder().build() })
        // A report for com.a from 1000 to 61000 ms; the restore query later covers 0 to 100000,
        // which includes it.
        InsertUsageReport(source).insert(UsageReport("com.a", "A", 1_000L, 61_000L))
        // An unlock row of 12 at 86400000 ms; the restore query up to 200000000 covers it, and
        // getUnsentScreenUnlocks must not return it after the run.
        db.activityDao().upsert(QTUnlocksCountEntity(86_400_000L, 12L, false, true))
        var promoted = 0
        val factory = object : WorkerFactory() {
            // As app.core.WorkerFactory builds it (case 0).
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                BackUpDataWorker(appContext, workerParameters, AppLimitDao(source), UnlockRecordDao(source), RestoreSourceA(remote),
                    ListQueryRunner(remote), InsertUsageReport(source), UsageEntryWriter(source), DataStoreService(TaggedHolder(repository, 0)),
                    object : ComposeMarker {
                        // Counts foreground requests; the test expects exactly one per run.
                        override fun promoteToForeground() { promoted++ }
                        override fun stopService() {}
                    })
        }
        // Built by its factory, as WorkManager does with the app's worker factory.
        val direct = java.util.concurrent.Executor { it.run() }
        // createWorkerWithDefaultFallback uses the custom factory's worker and falls back to
        // reflection only when the factory returns null.
        val worker = factory.createWorkerWithDefaultFallback(context, BackUpDataWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, direct, Dispatchers.Default,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }))

        // doWork is called directly, without WorkManager scheduling it.
        assertEquals(ListenableWorker.Result.success(), (worker as BackUpDataWorker).doWork())

        // Reads the data back through the same client and token; first!! requires the result pair
        // to carry a page.
        assertEquals(listOf("com.a"), client.restoreReports(token, 0L, 0L, 100_000L).getOrThrow().first!!.data.map { it.packageName })
        assertEquals(listOf(12), client.restoreUnlocksCounts(token, 0L, 0L, 200_000_000L).getOrThrow().first!!.data.map { it.unlocksCount })
        // Both unsent queries, called with true, must be empty once the worker has marked the
        // rows.
        assertTrue(repository.getUnsentUsageReports(true).isEmpty())
        assertTrue(repository.getUnsentScreenUnlocks(true).isEmpty())
        assertEquals(1, promoted)
    }
}
