package di.executors

import G2.a_2
import G2.b_2
import G2.c_2
import G2.d_2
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

    /**
     * Each id picks an Executor by qualifier and wraps it as a coroutine dispatcher. The result is
     * typed Any.
     */
    override fun create(container: ComponentContainer): Any {
        return when (id) {
            0 -> {
                val executor = container.get(
                    Qualified(
                        a_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                // Every create call makes a new dispatcher wrapping the same executor.
                executor.asCoroutineDispatcher()
            }

            1 -> {
                val executor = container.get(
                    Qualified(
                        c_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }

            2 -> {
                val executor = container.get(
                    Qualified(
                        b_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }

            else -> {
                val executor = container.get(
                    Qualified(
                        d_2::class.java,
                        Executor::class.java
                    )
                ) as Executor
                executor.asCoroutineDispatcher()
            }
        }
    }

    /**
     * The number given to each instance selects its qualifier in create. Changing a number
     * switches which executor backs that dispatcher.
     */
    companion object {
        val blockingExecutor = ExecutorComponent(0)
        val lightweightExecutor = ExecutorComponent(1)
        val backgroundExecutor = ExecutorComponent(2)
        val uiExecutor = ExecutorComponent(3)
    }
}
