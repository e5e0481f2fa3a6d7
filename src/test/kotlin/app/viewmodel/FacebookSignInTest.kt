package app.viewmodel

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.ui.LoginRoute
import app.ui.compose2.CompositionLocals
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Facebook button over the DI's view model: the SDK starts from what the app's manifest declares for it (its init
 * provider, which the device runs at process start, and the app id and client token meta-data), and the button hands the
 * sign-in to the SDK's login activity instead of throwing; a sign-in that the user leaves keeps the login page.
 */
@RunWith(RobolectricTestRunner::class)
class FacebookSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun stop() {
        activity.pause().stop().destroy()
    }

    @Test
    fun theButtonStartsTheSdksLoginAndALeftSignInKeepsTheLoginPage() {
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        assertTrue(FacebookSdk.isInitialized())
        assertEquals(app.getString(R.string.facebook_app_id), FacebookSdk.getApplicationId())
        val component = app.generatedComponent() as AppComponent2
        val viewModel = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
            .getValue(CredentialLoginViewModel::class.java).get() as CredentialLoginViewModel
        val host = activity.setup().get()
        // The screen reads its activity from LocalActivity, which MainActivity provides.
        host.setContent { CompositionLocalProvider(CompositionLocals.LocalActivity provides host) { LoginRoute({}, {}, { _, _, _ -> }, viewModel) {} } }

        compose.onNodeWithText(app.getString(R.string.log_in_with_facebook)).performClick()
        compose.waitForIdle()

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(FacebookActivity::class.java.name, started.intent.component?.className)
        // the user leaves the SDK's page: no outcome, the login page stays
        shadowOf(host).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null)
        compose.waitForIdle()
        compose.onNodeWithText(app.getString(R.string.log_in_with_facebook)).assertExists()
        compose.onNodeWithText(app.getString(R.string.log_in_with_email)).assertExists()
    }
}
