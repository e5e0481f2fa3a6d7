package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import host.runBefore

/** Lock-screen mode's activity: it opens over the keyguard with its page, and the device's unlock closes it. */
@RunWith(RobolectricTestRunner::class)
class LockScreenActivityTest {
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

        activity.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }
}
