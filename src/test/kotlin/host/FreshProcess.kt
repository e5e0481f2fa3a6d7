package host

import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl

/**
 * A device runs each start of the app in a new process; the test JVM keeps library singletons from one
 * test to the next. This drops androidx.startup's and WorkManager's, so that the app's startup provider
 * runs its initializers again and WorkManager is made anew with the app's configuration.
 */
fun freshProcess() {
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}
