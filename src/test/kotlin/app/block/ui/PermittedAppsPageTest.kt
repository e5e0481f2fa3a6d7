package app.block.ui

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.AppComponent2
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.model.SellaRel
import app.navigation.DeepLinkBuilder
import app.scheduler.BLOCK_ACTIVITY
import com.fenvarex.appdetox.qualitytime.BlockActivity
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.installLaunchableApps
import host.runningBreak

/** The block screen's "Permitted apps" page (PermittedAppsFragment): the break profile's apps, and a tap launches one. */
@RunWith(RobolectricTestRunner::class)
class PermittedAppsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var opened: org.robolectric.android.controller.ActivityController<BlockActivity>? = null

    // the block screen's ring redraws every second: closed, so that it keeps no later test's composition from idling
    @org.junit.After
    fun closeTheBlockScreen() {
        opened?.pause()?.stop()?.destroy()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A running break whose profile permits com.example.mail, with the block screen open on it; the profile's id. */
    private fun startBreakOnTheBlockScreen(allowEditPermittedApps: Boolean): Pair<BlockActivity, Long> {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        installLaunchableApps(app, "com.example.mail" to "Mail", "com.example.game" to "Game")
        val component = app.generatedComponent() as AppComponent2
        val lockId = component.runningBreak(SellaRel(null, "Focus", setOf("com.example.mail"), false, 0L, false, false, false,
            false, null, null, allowEditPermittedApps, IconType.Work, true))
        val profileId = runBlocking { SellaRelDao(component.provideDataSourceProvider()).getDefaultSellaRel().first() }.id!!
        val intent = Intent(Intent.ACTION_VIEW, DeepLinkBuilder(7).blockScreen(app, lockId)).setClassName(app, BLOCK_ACTIVITY)
            .putExtra("lockId", lockId)
        val activity = Robolectric.buildActivity(BlockActivity::class.java, intent).setup().also { opened = it }.get()
        waitForText("Focus")
        // the rows' safe click counts taps from half a second after boot (a device's uptime is always past that)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to profileId
    }

    @Test
    fun duringABreakPermittedAppsShowsTheProfilesAppsTakesAnotherOneAndLaunchesTheTappedOne() {
        val (activity, profileId) = startBreakOnTheBlockScreen(allowEditPermittedApps = true)

        // the block screen's profile button (the apps icon) opens the page
        compose.onNodeWithContentDescription("Filled.Apps").performClick()
        waitForText("Mail")
        // only the profile's apps, not every launchable one
        compose.onNodeWithText("Game").assertDoesNotExist()

        // the profile allows changing its apps during the break: the sheet lists every app, the picked ones ticked
        compose.onNodeWithContentDescription("Change permitted apps during a break").performClick()
        waitForText("Game")
        compose.onNodeWithText("Game").performClick()
        compose.onNodeWithText("Done").performClick()
        val dao = SellaRelDao(((RuntimeEnvironment.getApplication() as QualityTimeApplication).generatedComponent() as AppComponent2).provideDataSourceProvider())
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { dao.getSellaRelById(profileId).first() }?.permittedApps == setOf("com.example.mail", "com.example.game")
        }
        waitForText("Game")
        compose.onNodeWithText("Done").assertDoesNotExist()

        compose.onNodeWithText("Mail").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.example.mail", shadowOf(activity).nextStartedActivity?.component?.packageName)
        // the page closes: back on the block screen
        waitForText("Stop")
    }
}
