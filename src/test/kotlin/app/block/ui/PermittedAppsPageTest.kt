package app.block.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.AppComponent2
import app.data5.SellaRelDao
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.SellaRel
import app.model.TimestampHolder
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

/** The block screen's "Permitted apps" page (PermittedAppsFragment): the break profile's apps, and a tap launches one. */
@RunWith(RobolectricTestRunner::class)
class PermittedAppsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun installLauncherApp(packageName: String, label: String) {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        val main = ComponentName(packageName, "$packageName.Main")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A running break whose profile permits com.example.mail, with the block screen open on it; the profile's id. */
    private fun startBreakOnTheBlockScreen(allowEditPermittedApps: Boolean): Pair<BlockActivity, Long> {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        installLauncherApp("com.example.mail", "Mail")
        installLauncherApp("com.example.game", "Game")
        val component = app.generatedComponent() as AppComponent2
        var profileId = 0L
        val lockId = runBlocking {
            val profiles = SellaRelDao(component.provideDataSourceProvider())
            profiles.saveSellaRel(SellaRel(null, "Focus", setOf("com.example.mail"), false, 0L, false, false, false,
                false, null, null, allowEditPermittedApps, IconType.Work, true))
            val profile = profiles.getDefaultSellaRel().first()
            profileId = profile.id!!
            val id = component.provideAlarmRepository5().insert(
                ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, profile.id, -1L), 1_800_000L))
            component.provideAppInfoRepository13().save(TimestampHolder(id, 1_800_000L, System.currentTimeMillis(), 0, 0))
            id
        }
        val intent = Intent(Intent.ACTION_VIEW, DeepLinkBuilder(7).blockScreen(app, lockId)).setClassName(app, BLOCK_ACTIVITY)
            .putExtra("lockId", lockId)
        val activity = Robolectric.buildActivity(BlockActivity::class.java, intent).setup().get()
        waitForText("Focus")
        // the rows' safe click counts taps from half a second after boot (a device's uptime is always past that)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity to profileId
    }

    @Test
    fun duringABreakPermittedAppsShowsTheProfilesAppsTakesAnotherOneAndLaunchesTheTappedOne() {
        val (activity, profileId) = startBreakOnTheBlockScreen(allowEditPermittedApps = true)

        compose.onNodeWithText("Permitted apps").performClick()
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
