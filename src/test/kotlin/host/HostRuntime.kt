package host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The host's part that a device's runtime does before any app code runs: a default handler for
 * uncaught exceptions (Android's kills the app's process; here the exception is printed and the
 * test JVM goes on). Without one, Crashlytics' handler, installed by the app at start, ends the
 * whole test JVM with System.exit on any background thread's exception.
 */
class HostRuntime : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("uncaught exception in ${thread.name}: ${e.stackTraceToString()}")
        }
    }
}
