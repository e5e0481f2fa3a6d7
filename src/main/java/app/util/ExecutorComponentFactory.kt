/*
 * Builds a coroutine dispatcher from one of four qualified Executor bindings in the container,
 * chosen by kind: 0 uses a_2, 1 uses c_2, 2 uses b_2, and any other value uses d_2. The companion
 * holds one shared factory for each kind from 0 to 3.
 */
package app.util

import I7.asCoroutineDispatcher
import K2.ComponentFactory
import K2.Qualified
import V2.ComponentContainer
import java.util.concurrent.Executor

class ExecutorComponentFactory(val kind: Int) : ComponentFactory<Any> {
    companion object {
        val PRIMARY = ExecutorComponentFactory(0)
        val SECONDARY = ExecutorComponentFactory(1)
        val TERTIARY = ExecutorComponentFactory(2)
        val QUATERNARY = ExecutorComponentFactory(3)
    }

    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> container.get(Qualified(G2.a_2::class.java, Executor::class.java)).asCoroutineDispatcher()
        1 -> container.get(Qualified(G2.c_2::class.java, Executor::class.java)).asCoroutineDispatcher()
        2 -> container.get(Qualified(G2.b_2::class.java, Executor::class.java)).asCoroutineDispatcher()
        else -> container.get(Qualified(G2.d_2::class.java, Executor::class.java)).asCoroutineDispatcher()
    }
}
