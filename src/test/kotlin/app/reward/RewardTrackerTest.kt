package app.reward

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import app.events2.SessionManager
import events.EventType
import host.givePlayInstallReferrer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.QualityTimeServer

/** The reward tracker as QualityTimeApplication starts it, on a device whose Play Store holds the link the app was installed from. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox, like a fresh process: the tracker's pipeline and its first-open flag are made once a process.
@Config(instrumentedPackages = ["app.reward"])
class RewardTrackerTest {
    private val server = QualityTimeServer()

    @After
    fun stop() {
        server.stop()
        System.clearProperty("qualitytime.server.url")
    }

    @Test
    fun theInstallFromARewardLinkAndTheAppsStartReachTheTracker() {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        val app = RuntimeEnvironment.getApplication()
        givePlayInstallReferrer(app, "click_id=c7&event_id=3&user_id=u7")
        // the app's start-up provider (the process lifecycle among its initializers), then an activity brings the process to
        // STARTED: the Install event queued by the Application goes out, and the app start MainActivity tracks
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        Robolectric.buildActivity(Activity::class.java).setup()
        SessionManager.trackEvent(EventType.AppStart)

        val deadline = System.currentTimeMillis() + 20_000
        while (server.rewards.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val install = server.rewards.single { it["kind"] == "rewardInstallApi" }
        assertEquals(listOf("c7", EventType.Install.ordinal.toString(), "u7", "1060"),
            listOf(install["click_id"], install["event_id"], install["user_id"], install["tr_install_time"]))
        val start = server.rewards.single { it["kind"] == "rewardEventApi" }
        assertEquals(listOf("c7", EventType.AppStart.ordinal.toString(), "u7"), listOf(start["click_id"], start["event_id"], start["user_id"]))
    }
}
