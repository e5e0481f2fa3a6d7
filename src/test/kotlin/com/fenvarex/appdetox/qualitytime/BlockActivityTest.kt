package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.AppComponent2
import app.lock.model.IconType
import app.model.SellaRel
import app.navigation.DeepLinkBuilder
import app.scheduler.BLOCK_ACTIVITY
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.runningBreak

/** The block screen (BlockActivity's graph): during a break, the break's intent shows its profile, back does not leave it, and ending it is confirmed and waits out the profile's exit penalty. */
@RunWith(RobolectricTestRunner::class)
class BlockActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun duringABreakTheBlockScreenShowsTheBreakHoldsOnBackAndEndsItOnConfirmationAfterTheExitPenalty() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val lockId = component.runningBreak(SellaRel(null, "Focus", setOf("com.example.mail"), true, 30_000L, false, false, false,
            false, null, null, false, IconType.Work, true))
        // The intent the tracking service sends over an app the break does not permit.
        val intent = Intent(Intent.ACTION_VIEW, DeepLinkBuilder(7).blockScreen(app, lockId)).setClassName(app, BLOCK_ACTIVITY)
            .putExtra("lockId", lockId)
        val activity = Robolectric.buildActivity(BlockActivity::class.java, intent).setup().get()

        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithText("Focus").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Permitted apps").assertExists()
        // back does not leave the block screen
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        compose.onNodeWithText("Stop").performClick()
        compose.onNodeWithText("End").performClick()
        // the profile's exit penalty: 30 seconds with the screen open before the break ends
        compose.onNodeWithText("Exit penalty").assertExists()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, activity.isFinishing)
        compose.mainClock.advanceTimeBy(30_000L)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
        assertEquals(-1L, runBlocking { component.provideDataStoreService().getDataStoreFlow().first().lock.id })
    }
}
