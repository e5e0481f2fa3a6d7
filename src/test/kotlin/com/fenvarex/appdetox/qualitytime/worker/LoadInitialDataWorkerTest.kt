/*
 * Stores three usage reports, two of them for com.a with the same times, then builds
 * LoadInitialDataWorker by hand on an in-memory database and runs doWork once. After the run,
 * getUnsentUsageReports(false) must list com.a once and then com.b. The repository's settings lazy
 * throws if used, and the progress and foreground updaters throw, so the run must complete without
 * touching any of them.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.dao.UsageRepository
import app.data5.*
import app.model.UsageReport
import app.source.DataSourceProvider
import app.ui.compose2.QualityTimeNotifier
import app.viewmodel.TaggedHolder
import com.fenvarex.appdetox.qualitytime.core.database.QualityTimeDatabase
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The first load after usage access is granted drops the usage reports stored twice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadInitialDataWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun reportsStoredTwiceAreKeptOnce() = runBlocking {
        // Built and closed within the test itself.
        val db = Room.inMemoryDatabaseBuilder(context, QualityTimeDatabase::class.java).build()
        val repository = UsageRepository(DoubleCheck.lazy { db }, DoubleCheck.lazy { error("no settings") })
        val source = DataSourceProvider(repository, DoubleCheck.lazy { Moshi.Builder().build() })
        // u1 and u2 differ only in their ids; u3 has another package with the same times, so it
        // must stay.
        InsertUsageReport(source).insert(UsageReport("u1", "com.a", "A", 1_000L, 2_000L, false),
            UsageReport("u2", "com.a", "A", 1_000L, 2_000L, false), UsageReport("u3", "com.b", "B", 1_000L, 2_000L, false))
        // stored feeds the four services at the end of the constructor, and device feeds the
        // binders and the label resolver.
        val stored = TaggedHolder(repository, 0)
        val device = TaggedHolder(context, 25)
        val factory = object : WorkerFactory() {
            // As app.core.WorkerFactory builds it (case 2).
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                LoadInitialDataWorker(appContext, workerParameters, InsertUsageReport(source), CoordinatorBinder(device),
                    ToolbarBinder(device), AppLabelResolver(device), GoalDao(source), UsageEntryWriter(source), PreferenceDao(source),
                    QualityTimeNotifier(appContext), DeleteDuplicateUseCase(source), CheckOverlayUseCase(source),
                    DeleteAllUsageReportsUseCase(source), NotificationService(stored), TimerService(stored), LockService(stored), ScreenService(stored))
        }
        val direct = java.util.concurrent.Executor { it.run() }
        // Run attempt 0; the direct executor runs each task on the calling thread.
        val worker = factory.createWorkerWithDefaultFallback(context, LoadInitialDataWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct, Dispatchers.Default,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }))

        // The run must return success with nothing beyond the database set up.
        assertEquals(ListenableWorker.Result.success(), (worker as LoadInitialDataWorker).doWork())

        // Expects com.a before com.b, in the order the query returns them; !! requires that no
        // entry is null.
        assertEquals(listOf("com.a", "com.b"), repository.getUnsentUsageReports(false).map { it!!.packageName })
        db.close()
    }
}
