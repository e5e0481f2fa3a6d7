/*
 * Drives the app's event tracker through SessionManager under Robolectric. One test waits for the
 * install queued at start to clear the first-open flag. The other checks that an event carrying a
 * saved install referrer reaches a local HTTP server, and that a refused event is kept in the
 * failed-request list. Before each test the process lifecycle is brought to STARTED, because the
 * pipeline waits for that state. Work that the pipeline posts to the main looper only runs when
 * waitFor idles the looper.
 */
package app.events2

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.datastore.flow.FlowMapper2
import app.tracking.model.InstallReferrerInfo
import app.tracking.model.ReferrerClickData
import com.sun.net.httpserver.HttpServer
import events.EventType
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tracker pipeline as QualityTimeApplication builds it. */
@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    /**
     * Setup is skipped when the process is already STARTED, so an owner that is already running is
     * not attached a second time.
     */
    @Before
    fun startProcess() {
        // What androidx.startup's ProcessLifecycleInitializer does on a device; then an activity
        // brings the process to STARTED, which the pipeline waits for. An earlier test class in this
        // JVM may have left the owner attached to its own application, its activity counters off by
        // the activities it saw stop but not start: a fresh process starts them at 0.
        if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            // The counters are private fields of ProcessLifecycleOwner, so they are reset through
            // reflection.
            for (counter in listOf("startedCounter", "resumedCounter")) {
                ProcessLifecycleOwner::class.java.getDeclaredField(counter).apply { isAccessible = true }
                    .setInt(ProcessLifecycleOwner.get(), 0)
            }
            // Calls the owner's internal init by reflection with this test's application, which
            // attaches the owner's activity callbacks there.
            ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process", Context::class.java)
                .invoke(null, ApplicationProvider.getApplicationContext<Context>())
        }
        // Creating, starting and resuming one activity takes the started counter from 0 to 1,
        // which moves the process to STARTED.
        Robolectric.buildActivity(Activity::class.java).setup()
    }

    /**
     * Polls done every 50 ms for up to 20 s. Each round idles the main looper so posted work can
     * run, and the check throws IllegalStateException naming what timed out.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun theInstallQueuedAtFirstStartUsesUpTheFirstOpen() {
        val store = SessionManager.serviceTask.container.dataStore.dataStoreProvider.get().data
        // Finishes once FlowMapper2 over the tracker's store, with 1, reads false.
        waitFor("first open used") { runBlocking { FlowMapper2(store, 1).first() } == false }
    }

    @Test
    fun anEventWithAReferrerIsSentToTheTrackerAndKeptWhenRefused() {
        // A thread-safe list, because the server's thread appends while the test thread reads.
        val hits = CopyOnWriteArrayList<String>()
        // The handler reads this on every request, so setting it to 500 later changes the answer
        // to the next event only.
        var status = 200
        // Port 0 takes any free port on the loopback address, and a backlog of 0 uses the system
        // default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            hits.add(exchange.requestURI.toString())
            // A length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        // Points the tracker at the local server. The property is cleared in finally so that later
        // tests do not reach a stopped server.
        System.setProperty("qualitytime.server.url", "http://127.0.0.1:${server.address.port}/")
        try {
            runBlocking {
                // The referrer has to be saved before the event, because the sent URL carries its
                // click id c1 and user id u1.
                SessionManager.serviceTask.container.saveInstallReferrer(
                    InstallReferrerInfo(ReferrerClickData("c1", 7, "u1", false), 1, 2, false, 3, 4, "1.0")
                )
            }
            SessionManager.trackEvent(EventType.AppStart)
            waitFor("event sent") { hits.isNotEmpty() }
            val sent = hits.single()
            // event_id is the enum's ordinal, and the message shows the full URL if the assertion
            // fails.
            assertTrue(sent, sent.startsWith("/rewardEventApi?click_id=c1&event_id=${EventType.AppStart.ordinal}&user_id=u1&"))
            // An accepted event leaves the failed-request list empty.
            assertTrue(runBlocking { SessionManager._getFailedRequestsUseCase().first() }.isEmpty())

            status = 500
            SessionManager.trackEvent(EventType.Login)
            // The refused Login event is kept as a failed request, and a hit count of 2 shows it
            // reached the server exactly once.
            waitFor("refused event kept") { runBlocking { SessionManager._getFailedRequestsUseCase().first() }.isNotEmpty() }
            assertEquals(2, hits.size)
        } finally {
            System.clearProperty("qualitytime.server.url")
            server.stop(0)
        }
    }
}
