package app.action

import android.app.AppOpsManager
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.data4.User
import app.device.UsageMonitor
import app.lock.model.AuthProvider
import app.lock.model.LicenseTier
import app.ui.compose2.CompositionLocals
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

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
        // A write outside composition reaches the composition through the global apply notification; Compose's
        // GlobalSnapshotManager sends it on the main dispatcher of the first test that started it, so send it here.
        compose.runOnIdle { user.value = ContentResult(signedIn); Snapshot.sendApplyNotifications() }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); outcomes.size == 2 }

        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        compose.runOnIdle { user.value = ContentResult(signedIn.copy(email = "c@d.e")); Snapshot.sendApplyNotifications() }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); outcomes.size == 3 }

        assertEquals(listOf("login", "permissions", "granted"), outcomes)
    }

    /** On Android 13, a user who refused notifications is sent to the permission pages, not on as fully granted. */
    @Test
    fun aRefusedNotificationPermissionOnAndroid13IsAskedFor() {
        val context = RuntimeEnvironment.getApplication()
        val outcomes = mutableListOf<String>()
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode("android:get_usage_stats", Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(context.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(context.packageName, true)
        shadowOf(context).denyPermissions("android.permission.POST_NOTIFICATIONS")
        val signedIn = User(1, AuthProvider.EMAIL, LicenseTier.FREE, "id", "a@b.c", null, 1990, "f", "", "", "", "", null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            activity.setContent {
                CompositionLocalProvider(CompositionLocals.LocalActivity provides activity) {
                    PermissionScreens.PermissionScreen(ContentResult(signedIn), false, "token",
                        { outcomes += "permissions" }, { outcomes += "granted" }, { outcomes += "profile" }, { outcomes += "login" })
                }
            }
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); outcomes.size == 1 }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals(listOf("permissions"), outcomes)
    }

    /**
     * A new user's permission pages stay put when the app comes back from a system screen: MainActivity's graph goes back
     * to its start (NavigateCoroutine, where the pages come again as an existing user's) on a clock or date change only.
     */
    @Test
    fun theActivityComingBackIsNoDateChange() {
        val context = RuntimeEnvironment.getApplication()
        val scope = CoroutineScope(Dispatchers.Main)
        val monitor = UsageMonitor(context, Handler(Looper.getMainLooper()), scope)
        val seen = mutableListOf<Any?>()
        // SessionViewModel.statusFlow's collection while the activity is started: it stops under a system screen
        repeat(2) {
            val job = scope.launch { monitor.events.collect { seen += it } }
            shadowOf(Looper.getMainLooper()).idle()
            job.cancel()
            shadowOf(Looper.getMainLooper()).idle()
        }
        scope.launch { monitor.events.collect { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        context.sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, seen.size)
    }
}
