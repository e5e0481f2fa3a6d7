package app.action

import android.app.AppOpsManager
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.data4.User
import app.lock.model.AuthProvider
import app.lock.model.LicenseTier
import app.ui.compose2.CompositionLocals
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Start (jobs 1, 2): the start destination's permission check, through the application's component, sends a signed-out user to
 * login, a user without usage access to the permission pages, and a user with every permission on.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theStartRouteSendsEachUserOn() {
        val context = RuntimeEnvironment.getApplication()
        val outcomes = mutableListOf<String>()
        val user = mutableStateOf<UiState>(ErrorResult(IllegalStateException("signed out")))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) {
                PermissionScreens.PermissionScreen(user.value, false, "token",
                    { outcomes += "permissions" }, { outcomes += "granted" }, { outcomes += "profile" }, { outcomes += "login" })
            }
        }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); outcomes.size == 1 }

        val signedIn = User(1, AuthProvider.EMAIL, LicenseTier.FREE, "id", "a@b.c", null, 1990, "f", "", "", "", "", null)
        compose.runOnIdle { user.value = ContentResult(signedIn) }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); outcomes.size == 2 }

        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        compose.runOnIdle { user.value = ContentResult(signedIn.copy(email = "c@d.e")) }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); outcomes.size == 3 }

        assertEquals(listOf("login", "permissions", "granted"), outcomes)
    }
}
