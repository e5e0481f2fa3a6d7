/*
 * Returns the process-wide LifecycleOwner from ProcessLifecycleOwner on each call; one shared
 * instance is exposed.
 */
package app.events2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

class ProcessLifecycleProvider : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner =
        ProcessLifecycleOwner.get()

    companion object {
        @JvmField
        val instance: ProcessLifecycleProvider =
            ProcessLifecycleProvider()
    }
}
