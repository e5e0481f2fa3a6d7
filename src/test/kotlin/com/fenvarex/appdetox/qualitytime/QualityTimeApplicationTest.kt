/*
 * Checks, under Robolectric, that the running application's generated component builds its
 * dependency graph. The first test gets the view-model map through DependencyContainer and asks it
 * for SessionViewModel. The second takes the component's worker factory and has it build three
 * workers from one shared set of WorkerParameters. Both tests cast the application and its
 * component to concrete types, so a change to either type fails them with a ClassCastException
 * before any assertion runs.
 */
package com.fenvarex.appdetox.qualitytime

import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.SessionViewModel
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import com.fenvarex.appdetox.qualitytime.worker.BackUpDataWorker
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QualityTimeApplicationTest {
    @Test
    fun theApplicationStartsWithItsComponentWhichBuildsTheSessionViewModel() {
        // RuntimeEnvironment returns the application Robolectric created, so this cast holds only
        // while that application is a QualityTimeApplication.
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        val component = app.generatedComponent() as AppComponent2
        // getValue throws NoSuchElementException when the class has no entry, so a missing binding
        // fails here rather than at the assertion.
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        assertTrue(viewModels.getValue(SessionViewModel::class.java).get() is SessionViewModel)
    }

    @Test
    fun workManagersFactoryFromTheComponentBuildsTheWorkersWithTheirDependencies() {
        val app = RuntimeEnvironment.getApplication()
        val factory = (app as QualityTimeApplication).let { (it.generatedComponent() as AppComponent2).hiltWorkerFactory() }
        // Runs each task on the calling thread, so nothing in the parameters needs a background
        // thread.
        val direct = Executor { it.run() }
        // Run attempt 1 and generation 0; the progress and foreground updaters throw, so the test
        // fails if a worker uses either.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, direct, Dispatchers.Default,
            WorkManagerTaskExecutor(direct), factory, { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        for (worker in listOf(BackUpDataWorker::class, RestoreDataWorker::class, PeriodDataWorker::class)) {
            // createWorker picks the worker by its class name; isInstance fails both when the
            // factory returns null and when it returns the wrong type.
            assertTrue(worker.isInstance(factory.createWorker(app, worker.java.name, params)))
        }
    }
}
