/*
 * Stores a device-wide daily alert with id 7 through DailyUsageLoader, then opens
 * UsageAlertActivity with a link that names that id. It checks that the alert's title and text
 * show and that OK finishes the activity. The repository is built on the component's provider13,
 * and its settings lazy throws if used, so loading the alert must not touch settings.
 */
package com.fenvarex.appdetox.qualitytime

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.core.AppComponent2
import app.dao.DailyUsageLoader
import app.dao.UsageRepository
import app.data.entity.QTUsageAlertEntity
import app.lock.model.AlertScope
import dagger.internal.DoubleCheck
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The usage alert's activity, opened by QTService's deep link: it shows the alert from the database, and OK closes it. */
@RunWith(RobolectricTestRunner::class)
class UsageAlertActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theDeepLinkedAlertIsShownAndOkClosesIt() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // bindService calls for Room's multi-instance invalidation service fail at once instead of
        // binding.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val repository = UsageRepository(DoubleCheck.lazy(component.provider13), DoubleCheck.lazy { error("no settings") })
        // The alert id 7 must match the last segment of the link below.
        runBlocking { DailyUsageLoader(repository, QTUsageAlertEntity(7L, AlertScope.DEVICE, 90L, null, true, 0L)).load() }
        // The scheme comes from a string resource reached by its numeric id, and the path ends
        // with the alert id, 7.
        val uri = Uri.parse("${app.getString(2131952273)}://${app.packageName}/UsageAlertScreen/7")
        val intent = Intent(Intent.ACTION_VIEW, uri).setClassName(app, "com.fenvarex.appdetox.qualitytime.UsageAlertActivity")

        val scenario = ActivityScenario.launch<UsageAlertActivity>(intent)
        // Waits up to 10 s for the activity to load the alert and compose its title.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Daily usage alert").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("You have used your phone for", substring = true).assertExists()
        lateinit var activity: UsageAlertActivity
        // Captures the activity so it can be checked after OK is clicked.
        scenario.onActivity { activity = it }
        compose.onNodeWithText("OK").performClick()

        // isFinishing is true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue(activity.isFinishing)
    }
}
