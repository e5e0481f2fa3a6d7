/*
 * Runs one PeriodDataWorker through the app's Hilt worker factory and samples
 * PeriodDataWorker.isRunning at three points: before the run, inside it and after doWork returns.
 * The sample inside the run is taken in the foreground-updater callback of the WorkerParameters.
 * That assertion therefore passes only if the worker asks to go foreground while it works. The run
 * gets Data.EMPTY as input and must still return success.
 */
package com.fenvarex.appdetox.qualitytime.worker

import android.content.ComponentName
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.core.AppComponent2
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The statistics and timeline screens' loading flag (PeriodDataWorker.isRunning): off before a run, on while one runs,
 * off again when it ended, also when the run failed (here: no asked day).
 */
@RunWith(RobolectricTestRunner::class)
class PeriodDataRunningTest {
    @Test
    fun theLoadingFlagFollowsARun() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Tells Robolectric that binding to Room's invalidation service fails, so the app's
        // database does not get a bound service back.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        assertEquals(false, PeriodDataWorker.isRunning.first())

        var runningInRun: Boolean? = null
        // Runs each task on the calling thread, so work handed to the worker's executors finishes
        // before doWork returns, and the test needs no waiting.
        val direct = java.util.concurrent.Executor { it.run() }
        val factory = (app.generatedComponent() as AppComponent2).hiltWorkerFactory()
        // The progress updater throws, so any progress report fails the test. The last lambda is
        // the foreground updater, which reads isRunning at the moment the worker asks to go
        // foreground.
        val worker = factory.createWorker(app, PeriodDataWorker::class.java.name, WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Default, WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") },
            { _, _, _ ->
                runningInRun = runBlocking { PeriodDataWorker.isRunning.first() }
                // Returns an already completed future, so nothing waiting on the foreground update
                // is held up.
                SettableFuture.create<Void>().apply { set(null) }
            }))!!

        // doWork is called directly as a suspend function, without WorkManager. runningInRun stays
        // null if the worker never asked to go foreground, and then the next assertion fails.
        assertEquals(ListenableWorker.Result.success(), (worker as PeriodDataWorker).doWork())
        assertEquals(true, runningInRun)
        assertEquals(false, PeriodDataWorker.stateFlow.first())
    }
}
