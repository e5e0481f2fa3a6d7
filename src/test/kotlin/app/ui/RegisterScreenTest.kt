package app.ui

import android.content.ComponentName
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher.Companion.keyNotDefined
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.CompositionLocals
import app.R
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import app.lock.model.AuthProvider
import app.network.calls.CheckEmailSuspend
import app.network.calls.QualityTimeApiClient
import app.viewmodel.AccountViewModel
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import kotlinx.coroutines.runBlocking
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
import server.QualityTimeServer

/** The register screen (the graph's RegisterRouteDestination) on its view model from the app's DI, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisterScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = QualityTimeServer()
    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    private val finished = mutableListOf<Boolean>()
    // the arrow button of each page: clickable, with neither text nor description
    private val forward = hasClickAction() and keyNotDefined(SemanticsProperties.Text) and
        keyNotDefined(SemanticsProperties.ContentDescription)
    private lateinit var client: QualityTimeApiClient

    @After
    fun stop() = server.stop()

    private var popped = 0

    private fun openRegisterScreen(route: SavedStateHandle = SavedStateHandle()) {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        Settings.Secure.putString(app.contentResolver, "android_id", "a1")
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        val component = app.generatedComponent() as AppComponent2
        client = QualityTimeApiClient(component.provider21)
        val viewModel = DependencyContainer(component, ModuleHolder(component), route).hiltViewModelMap
            .getValue(AccountViewModel::class.java).get() as AccountViewModel
        // The screen reads its activity from LocalActivity, which MainActivity provides.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) {
                RegisterRoute({}, { finished += it }, { popped++ }, viewModel)
            }
        }
        // the screen stays (nothing asked it to go back), on its consent page; then the e-mail and password page
        compose.waitForIdle()
        assertEquals(0, popped)
        clickShownArrow()
    }

    // the pager keeps a page with a focused field composed beside the shown one
    private fun clickShownArrow() {
        val arrows = compose.onAllNodes(forward)
        (0 until arrows.fetchSemanticsNodes().size).map { arrows[it] }.first { it.isDisplayed() }.performClick()
        compose.waitForIdle()
    }

    @Test
    fun aNewAddressMakesTheAccountAndFinishes() {
        openRegisterScreen()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("new@example.org")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("secret1")
        // the arrow waits for the server's check that the address is free
        compose.waitUntil(10_000) { compose.onAllNodes(forward and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        clickShownArrow()
        // birth year and gender page: its arrow registers
        clickShownArrow()

        // the account is made on the IO dispatcher; its result reaches the screen through the main looper
        val deadline = System.currentTimeMillis() + 20_000
        while (finished.isEmpty() && System.currentTimeMillis() < deadline) {
            compose.waitForIdle()
            Thread.sleep(20)
        }
        // onRegistered's answer: a fresh device has granted no permission yet, so the graph shows the permission pages
        assertEquals(listOf(false), finished)
        // the server now holds the address
        assertTrue(runBlocking { client.CheckEmailSuspend("new@example.org") }.isFailure)
    }

    @Test
    fun aTakenAddressShowsTheErrorAndKeepsTheArrowOff() {
        openRegisterScreen()
        runBlocking {
            client.registerDevice(DeviceRegistrationRequest("cy@example.org", 1990, "F", "Cy", "Y", "device-2", "Pixel",
                "184", "4.1.9", AuthProvider.EMAIL, "cy@example.org", "pw", "DE", "DE", "de", "de")).getOrThrow()
        }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("cy@example.org")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("secret1")

        val taken = app.getString(R.string.cloud_auth_failed)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(taken).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(forward and isEnabled()).fetchSemanticsNodes().isEmpty())
        assertTrue(finished.isEmpty())
    }

    @Test
    fun aGoogleOrFacebookAccountSkipsTheEmailAndPasswordPage() {
        // the login's new-user route hands the account's user id as the route's "accessToken" argument
        openRegisterScreen(SavedStateHandle(mapOf("accessToken" to "42")))
        // after the consent page: the birth year and gender page, no e-mail or password field
        assertTrue(compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
    }
}
