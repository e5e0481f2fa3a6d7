/*
 * Builds a DataSyncViewModel from the app's DI map, renders AccountSettingsScreen with it and taps
 * the recommend row. Robolectric records activities started from the application instead of
 * launching them. The test therefore reads the next started intent and checks that it is a chooser
 * wrapping a plain-text ACTION_SEND whose subject and body match the app's recommend text.
 */
package app.ui.compose

import android.content.ComponentName
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.viewmodel.DataSyncViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The account page's "Recommend QualityTime" (SettingsActions kind 1): the system's share sheet with the app's text. */
@RunWith(RobolectricTestRunner::class)
class AccountRecommendTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun recommendOpensTheShareWithTheAppsText() {
        val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
        // Makes Robolectric refuse a bind to Room's invalidation service instead of binding it.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val viewModel = viewModels.getValue(DataSyncViewModel::class.java).get() as DataSyncViewModel
        compose.setContent { AccountSettingsScreen({}, {}, {}, viewModel, {}) }

        // The rows ignore taps in the first half second of the clock (safeClickable).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        compose.onNodeWithText("Recommend QualityTime").performClick()

        // nextStartedActivity is null when nothing was started, so a swallowed tap fails here when
        // .action is read.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload exists from API 33; the wrapped intent is the one
        // the chooser offers to share targets.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("Try QualityTime", share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(app.getString(R.string.email_recommend_body), share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
