package app.ui.compose

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tracking switch of the tracking screen: turning tracking off needs a confirmation. */
@RunWith(RobolectricTestRunner::class)
class TrackingToggleItemTest {
    val rule = createComposeRule()

    // The app's manifest doesn't list the test host activity (library manifests aren't merged),
    // so it is registered with the package manager before the rule starts it.
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val host = ComponentName(app, ComponentActivity::class.java)
            val packages = shadowOf(app.packageManager)
            packages.addActivityIfNotPresent(host)
            packages.addIntentFilterForActivity(
                host,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }).around(rule)

    @Before
    fun firebase() {
        // The clicks are logged through Firebase Analytics.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build(),
            )
        }
    }

    private fun show(trackingOn: Boolean, changes: MutableList<Boolean>, dialog: androidx.compose.runtime.MutableState<Boolean>) {
        rule.setContent {
            LazyColumn {
                item { TrackingToggleItem({ trackingOn }, { changes += it }, dialog) }
            }
        }
    }

    @Test
    fun turningTrackingOffOnlyOpensTheConfirmDialog() {
        val changes = mutableListOf<Boolean>()
        val dialog = mutableStateOf(false)
        show(trackingOn = true, changes, dialog)

        rule.onNodeWithText("Usage tracking").performClick()

        assertTrue(dialog.value)
        assertTrue(changes.isEmpty())
    }

    @Test
    fun turningTrackingOnAppliesAtOnce() {
        val changes = mutableListOf<Boolean>()
        val dialog = mutableStateOf(false)
        show(trackingOn = false, changes, dialog)

        rule.onNodeWithText("Usage tracking").performClick()

        assertEquals(listOf(true), changes)
        assertFalse(dialog.value)
    }
}
