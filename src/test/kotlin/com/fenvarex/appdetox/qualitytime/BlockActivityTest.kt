package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.util.AttributeSet
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.AppComponent2
import app.lock.model.IconType
import app.lock.model.LockType
import app.model.ImmediateLock
import app.model.Lock
import app.model.SellaRel
import app.model.TimestampHolder
import app.navigation.DeepLinkBuilder
import app.scheduler.BLOCK_ACTIVITY
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import host.runningBreak

/**
 * The block screen (BlockActivity's graph, its body BottomBarContent): during a break, the break's intent shows its
 * profile and the time left in the ring, back does not leave it, Stop asks, waits out the profile's exit penalty
 * and ends the break; a break without a profile ends on Stop at once, and any break ends by itself when its time is up.
 * The composition's effects resume on the main thread after their background work, as on a device (a standard test
 * dispatcher): resumed on the view model's IO thread, a collected value was written there while the main thread composed,
 * and the top bar's profile could be lost.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlockActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())

    private val app get() = RuntimeEnvironment.getApplication() as QualityTimeApplication

    private fun component(): AppComponent2 {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        return app.generatedComponent() as AppComponent2
    }

    /**
     * The intent the tracking service sends over an app the break does not permit. The test's clock is held on the
     * screen: its ring eases to the time left over a second of that clock at each tick of the break's ticker, which
     * counts real seconds, so the screen is idle (the clock run until no animation is left, as each node lookup and
     * action waits for with the clock advancing by itself) only while frames keep up with real time; under load they
     * did not, and a lookup ran frames for the whole wait. The waits move the clock a frame at a time.
     */
    private fun blockScreen(lockId: Long): BlockActivity {
        compose.mainClock.autoAdvance = false
        val intent = Intent(Intent.ACTION_VIEW, DeepLinkBuilder(7).blockScreen(app, lockId)).setClassName(app, BLOCK_ACTIVITY)
            .putExtra("lockId", lockId)
        return Robolectric.buildActivity(BlockActivity::class.java, intent).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) =
        compose.waitUntil(30_000) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun waitFor(text: String) = waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The confirmation, End on it, then the penalty's count at its start: no frames after it, so that none count it down. */
    private fun penaltyShown() {
        waitFor("End the break?")
        compose.onNodeWithText("End").performClick()
        waitFor("Exit penalty")
        compose.onNodeWithText("30 s").assertExists()
    }

    private fun profile(exitPenaltyValue: Long) =
        // the Default profile (no name) as the profile editor saves it (SaveSellaRelLambda): exitPenalty false, the chosen
        // time as exitPenaltyValue
        SellaRel(null, "", setOf("com.example.mail"), false, exitPenaltyValue, false, false, false, false, null, null, false, IconType.Work, true)

    @Test
    fun duringABreakTheBlockScreenShowsTheTimeLeftHoldsOnBackAndEndsItOnConfirmationAfterTheExitPenalty() {
        val component = component()
        val activity = blockScreen(component.runningBreak(profile(30_000L)))

        // its profile over the screen as the profile's card shows it
        waitFor("Default")
        compose.onNodeWithContentDescription("Filled.Work").assertExists()
        waitUntil { compose.onAllNodesWithContentDescription("Filled.Apps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Filled.Refresh").assertExists()
        // the ring: its track (the theme's outline) and the time left drawn in the middle of the screen
        val screen = activity.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        File("target/block-screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // back does not leave the block screen
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        compose.onNodeWithText("Stop").performClick()
        // the profile's exit penalty: 30 seconds with the screen open before the break ends
        penaltyShown()
        // back drops the wait and keeps the break; the penalty starts over
        org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Exit penalty").assertDoesNotExist()
        compose.mainClock.advanceTimeBy(30_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        compose.onNodeWithText("Stop").performClick()
        penaltyShown()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        compose.mainClock.advanceTimeBy(30_000L)
        waitUntil { activity.isFinishing }
        assertEquals(-1L, runBlocking { component.provideDataStoreService().getDataStoreFlow().first().lock.id })
    }

    /** A running break of [length] ms on a lock with no profile (a scheduled break saved without choosing one has none); the lock's id. */
    private fun AppComponent2.runningBreakWithoutProfile(length: Long): Long = runBlocking {
        val id = provideAlarmRepository5().insert(ImmediateLock(Lock(null, LockType.IMMEDIATE_LOCK, "", null, true, null, -1L), length))
        provideAppInfoRepository13().save(TimestampHolder(id, length, System.currentTimeMillis(), 0, 0))
        id
    }

    @Test
    fun stopEndsABreakWithoutAProfileOnConfirmationAtOnce() {
        val component = component()
        val activity = blockScreen(component.runningBreakWithoutProfile(1_800_000L))

        waitUntil { compose.onAllNodesWithContentDescription("Filled.Apps").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Stop").performClick()
        // "Stay" keeps the break
        waitFor("Stay")
        compose.onNodeWithText("Stay").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        compose.onNodeWithText("Stop").performClick()
        waitFor("End")
        compose.onNodeWithText("End").performClick()
        // no profile, no exit penalty
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Exit penalty").assertDoesNotExist()
        waitUntil { activity.isFinishing }
        assertEquals(-1L, runBlocking { component.provideDataStoreService().getDataStoreFlow().first().lock.id })
    }

    @Test
    fun theBreakEndsByItselfWhenItsTimeIsUp() {
        val component = component()
        val activity = blockScreen(component.runningBreakWithoutProfile(3_000L))

        waitUntil { compose.onAllNodesWithContentDescription("Filled.Apps").fetchSemanticsNodes().isNotEmpty() }
        // the ticker counts real seconds
        waitUntil { Thread.sleep(100); activity.isFinishing }
        assertEquals(-1L, runBlocking { component.provideDataStoreService().getDataStoreFlow().first().lock.id })
    }

    /** The block screen's layout fails to inflate once (its inflater throws on the layout's root): the screen is made again and shows its layout. */
    @Test
    fun aBlockScreenWhoseLayoutFailsToInflateIsMadeAgain() {
        val lockId = component().runningBreakWithoutProfile(1_800_000L)
        val intent = Intent(Intent.ACTION_VIEW, DeepLinkBuilder(7).blockScreen(app, lockId)).setClassName(app, BLOCK_ACTIVITY)
            .putExtra("lockId", lockId)
        val controller = Robolectric.buildActivity(BlockActivity::class.java, intent)
        val failed = controller.get()
        failed.layoutInflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name.endsWith("FragmentContainerView")) throw InflateException(name) else null
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        }

        controller.create()
        // the recreation posted by onCreate: the failed screen is destroyed, a new one made
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(failed, controller.get())
        assertNotNull(controller.get()._binding.get())
    }
}
