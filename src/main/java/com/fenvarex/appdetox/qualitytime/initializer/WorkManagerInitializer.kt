/*
 * Sets up WorkManager by hand at startup. It pulls the worker factory, executor and application
 * scope from the Hilt entry point, builds a Configuration from them, initializes WorkManager, then
 * launches pruning of enqueued work in the application scope. ProcessLifecycleInitializer is its
 * dependency, so that runs first. The three fields are assigned before the configuration is built,
 * since the scheduling handler receives this initializer.
 */
package com.fenvarex.appdetox.qualitytime.initializer

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import androidx.work.Configuration
import androidx.work.WorkManager
import app.init.ConfigurationConsumer
import app.init.PruneEnqueuedWorkCoroutine
import app.init.WorkManagerErrorConsumer
import dagger.hilt.EntryPoints
import entrypoint.InitializerEntryPoint
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Initializes [WorkManager] with a [HiltWorkerFactory], the app's [Executor] and
 * exception handlers.
 */
@StabilityInferred(parameters = 0)
class WorkManagerInitializer : Initializer<Unit> {

    lateinit var hiltWorkerFactory: HiltWorkerFactory

    lateinit var executor: Executor

    lateinit var coroutineScope: CoroutineScope

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(ProcessLifecycleInitializer::class.java)
    }

    override fun create(context: Context) {
        val appContext: Context? = context.applicationContext
        checkNotNull(appContext) { "applicationContext was not found in InitializerEntryPoint" }

        val appComponent = EntryPoints
            .get(appContext, InitializerEntryPoint::class.java)

        executor = appComponent.executor()
        coroutineScope = appComponent.applicationScope()

        hiltWorkerFactory = appComponent.hiltWorkerFactory()

        // Read by the initialization exception handler once the configuration is built.
        val configuration = Ref.ObjectRef<Configuration?>()
        // Shared by the pruning launch and the scheduling exception handler; an uncaught exception
        // in the pruning coroutine is printed rather than rethrown.
        val coroutineContext = Dispatchers.Default +
                CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        // Caps at 50 how many work requests WorkManager passes to the system scheduler at once,
        // and one executor runs both workers and internal tasks.
        configuration.element = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .setMaxSchedulerLimit(50)
            .setExecutor(executor)
            .setTaskExecutor(executor)
            .setInitializationExceptionHandler(ConfigurationConsumer(configuration, context))
            .setSchedulingExceptionHandler(WorkManagerErrorConsumer(this, coroutineContext, context))
            .build()

        // WorkManager.initialize may run only once per process and throws if WorkManager was
        // already set up, for example by its default on-demand initialization.
        WorkManager.initialize(context, configuration.element!!)

        // Clears out the queue when too much work piled up.
        coroutineScope.launch(coroutineContext) { PruneEnqueuedWorkCoroutine(context)(this) }
    }
}
