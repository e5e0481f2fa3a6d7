package start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The README's start command: runs the app's real Application and its launcher activity under
 * Robolectric (the host's part only), then the user steps given as arguments, printing what is on
 * the screen after each and saving a PNG of it under target/start/.
 * Steps: `tap:TEXT` (tap the node or view showing TEXT), `type:TEXT` (into the focused or first
 * field), `back`, `wait:MS`, `tap:TEXT#N` (the Nth match), `scroll:TEXT|down|up`, `grant` / `deny` (the system's
 * settings screen or permission prompt that the app opened); a first step `activity:NAME` starts that manifest activity instead of the launcher,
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
        // -Dqualitytime.server.minVersion=V: the server asks the versions below V to update (the app is 184);
        // -Dqualitytime.server.latestVersion=V: the versions below V are told of a new one
        val standIn = server.QualityTimeServer(minVersion = System.getProperty("qualitytime.server.minVersion") ?: "0",
            latestVersion = System.getProperty("qualitytime.server.latestVersion") ?: "0")
        val port = standIn.start(0)
        // `account:EMAIL/PASSWORD` first: the server knows that email account already (made on another device).
        args.firstOrNull()?.takeIf { it.startsWith("account:") }?.removePrefix("account:")?.split('/', limit = 2)?.let { (email, password) ->
            standIn.addAccount(email, password)
            // with the gender and birth year that the app's register pages ask of a new account
            standIn.accounts.values.single { it.email == email }.apply { gender = "FEMALE"; yearOfBirth = 1990 }
            System.setProperty("start.steps", args.drop(1).joinToString("\u0001"))
        }
        System.setProperty("qualitytime.server.url", "http://127.0.0.1:$port/")
        // `server`: what the stand-in holds (a java type crosses into Robolectric's class loader)
        System.getProperties()["start.server"] = java.util.function.Supplier { synchronized(standIn) { serverState(standIn) + "\n" + standIn.state().trimEnd().prependIndent("  ") } }
        // `ifttt:EMAIL/NAME/PARAMETERS`: IFTTT's side, a command queued for the devices of that account (as queueCommand does)
        System.getProperties()["start.ifttt"] = java.util.function.Consumer<String> { arg ->
            val (email, name, parameters) = arg.split('/', limit = 3).also { require(it.size == 3) { "ifttt:EMAIL/NAME/PARAMETERS" } }
            synchronized(standIn) {
                require(standIn.accounts.values.any { it.email == email }) { "the server has no account $email" }
                standIn.queueCommand(email, name, parameters)
            }
        }
        val result = JUnitCore().run(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** The stand-in's counts: accounts, devices (push token, pending commands), each account's usage reports and unlock days, mails, rewards. */
    private fun serverState(s: server.QualityTimeServer): String = buildString {
        append("server: ${s.accounts.size} account(s), ${s.devices.size} device(s), ${s.sentMails.size} mail(s) sent, ${s.rewards.size} reward(s)")
        s.accounts.values.forEach { a ->
            append("\n  account ${a.email} (${a.accountType}): ${a.reports.size} usage report(s), ${a.unlocks.size} unlock day(s), ${a.loginHistory.size} login(s), ${a.firedTriggers.size} IFTTT trigger(s) fired")
        }
        s.devices.values.forEach { d ->
            append("\n  device ${d.uid}: push token ${d.pushToken ?: "none"}, ${d.commands.size} command(s), settings version ${d.settingsVersion}")
        }
    }
}
