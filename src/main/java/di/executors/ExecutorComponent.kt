/*
 * Firebase component factory that turns one of four qualified shared executors into a coroutine
 * dispatcher, choosing the executor by the id fixed at construction; the companion holds one
 * factory per id.
 */
package di.executors

import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Creates coroutine dispatchers from the shared executors.
 */
class ExecutorComponent(
    private val id: Int
) : ComponentFactory<Any> {

    override fun create(container: ComponentContainer): Any {
        // Ids 0, 1 and 2 select the Blocking, Lightweight and Background executors; every other
        // id, not only 3, falls through to the UiThread executor.
        return when (id) {
            0 -> {
                // Qualified pairs the annotation with Executor, so the container returns the
                // executor registered under that qualifier rather than an unqualified one.
                val executor = container.get(
                    Qualified(
                        Blocking::class.java,
                        Executor::class.java
                    )
                ) as Executor
                // The dispatcher wraps the executor, so coroutines dispatched on it run on that
                // executor's threads.
                executor.asCoroutineDispatcher()
            }

            1 -> {
                val executor = container.get(
                    Qualified(
                        Lightweight::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }

            2 -> {
                val executor = container.get(
                    Qualified(
                        Background::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }

            else -> {
                val executor = container.get(
                    Qualified(
                        UiThread::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }
        }
    }

    /**
     * Ready-made factories for ids 0 to 3, matching the branches of create.
     */
    companion object {
        val blockingExecutor = ExecutorComponent(0)
        val lightweightExecutor = ExecutorComponent(1)
        val backgroundExecutor = ExecutorComponent(2)
        val uiExecutor = ExecutorComponent(3)
    }
}
