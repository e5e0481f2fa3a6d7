/*
 * Launches BreakShortcutActivity with ACTION_CREATE_SHORTCUT through its full setup and checks
 * what it hands back. It expects RESULT_OK, a shortcut intent that opens MAIN_ACTIVITY with
 * ACTION_VIEW, and the activity finishing by itself.
 */
package com.fenvarex.appdetox.qualitytime

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import app.scheduler.MAIN_ACTIVITY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's "take a break" shortcut: its create-shortcut request gets a shortcut into the app's break screen. */
@RunWith(RobolectricTestRunner::class)
class BreakShortcutActivityTest {
    @Test
    fun aCreateShortcutRequestGetsTheTakeABreakShortcut() {
        val app = RuntimeEnvironment.getApplication()
        // From here on, binding to Room's multi-instance invalidation service fails for this
        // application, so no such service connection is made.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))

        val activity = Robolectric.buildActivity(BreakShortcutActivity::class.java, Intent(Intent.ACTION_CREATE_SHORTCUT)).setup().get()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // If the result has no shortcut extra, the !! fails the test here.
        val shortcut = shadowOf(activity).resultIntent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent::class.java)!!
        assertEquals(MAIN_ACTIVITY, shortcut.component!!.className)
        assertEquals(Intent.ACTION_VIEW, shortcut.action)
        assertTrue(activity.isFinishing)
    }
}
