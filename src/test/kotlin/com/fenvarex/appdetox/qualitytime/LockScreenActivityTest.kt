/*
 * Starts LockScreenActivity through a compose rule and checks three things. It shows over the
 * keyguard with its page, and an ACTION_USER_PRESENT broadcast finishes it. A right swipe starts
 * MainActivity with only CLEAR_TOP set and finishes it. A left swipe finishes it without starting
 * anything.
 */
package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.runBefore

/**
 * Lock-screen mode's activity: it opens over the keyguard with its page, and the device's unlock closes it; a swipe to
 * the right opens the app, one to the left closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {
    /**
     * This rule is not annotated itself and takes part only through chain, next to the block that
     * makes Room's invalidation service unbindable.
     */
    val rule = createAndroidComposeRule<LockScreenActivity>()

    @get:Rule
    val chain: RuleChain = runBefore(rule) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
    }

    @Test
    fun opensOverTheKeyguardAndTheUnlockClosesIt() {
        rule.onNodeWithText("Lock screen").assertExists()
        val activity = rule.activity
        assertTrue(shadowOf(activity).showWhenLocked)
        assertTrue(activity.viewModel.isLockScreenActive)

        // The broadcast is delivered on the main looper, so the looper is idled before checking
        // that the activity finished.
        activity.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRightSwipeOpensTheApp() {
        rule.onRoot().performTouchInput { swipeRight() }
        // Waits until the swipe's gesture and the work it posts have been handled, before the
        // started activity is read.
        rule.waitForIdle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        // The flags must equal CLEAR_TOP exactly, so any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aLeftSwipeClosesThePage() {
        rule.onRoot().performTouchInput { swipeLeft() }
        rule.waitForIdle()

        // A null means no activity was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(rule.activity.isFinishing)
    }
}
