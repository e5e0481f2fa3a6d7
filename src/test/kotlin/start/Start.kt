package start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The README's start command: runs the app's real Application and its launcher activity under
 * Robolectric (the host's part only), then the user steps given as arguments, printing what is on
 * the screen after each and saving a PNG of it under target/start/.
 * Steps: `tap:TEXT` (tap the node or view showing TEXT), `type:TEXT` (into the focused or first
 * field), `back`, `wait:MS`; a first step `activity:NAME` starts that manifest activity instead of the launcher,
 * and a first `account:EMAIL/PASSWORD` gives the server stand-in that email account before the app starts.
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        // Robolectric reloads classes in its own class loader: the steps cross as a system property.
        System.setProperty("start.steps", args.joinToString("\u0001"))
        // The device runtime's default handler for uncaught exceptions (as the test runs get it).
        host.HostRuntime().testRunStarted(null)
        // The app's server stand-in, on this machine; the app's Retrofit client reads its address.
        val standIn = server.QualityTimeServer()
        val port = standIn.start(0)
        // `account:EMAIL/PASSWORD` first: the server knows that email account already (made on another device).
        args.firstOrNull()?.takeIf { it.startsWith("account:") }?.removePrefix("account:")?.split('/', limit = 2)?.let { (email, password) ->
            standIn.addAccount(email, password)
            System.setProperty("start.steps", args.drop(1).joinToString("\u0001"))
        }
        System.setProperty("qualitytime.server.url", "http://127.0.0.1:$port/")
        val result = JUnitCore().run(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        // what the app's calls left on the server stand-in (its accounts, devices and the reward tracker's events)
        println("== server stand-in:\n" + standIn.state().prependIndent("  "))
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
