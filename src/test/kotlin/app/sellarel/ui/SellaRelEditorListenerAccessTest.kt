package app.sellarel.ui

import android.content.ComponentName
import android.provider.Settings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.lock.model.IconType
import app.ui.compose2.IdleState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The break profile editor turns notification blocking on when listener access is granted outside the app, once. */
@RunWith(RobolectricTestRunner::class)
class SellaRelEditorListenerAccessTest {
    @get:Rule
    val compose = createComposeRule()

    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /** The user leaves the app (to the system settings, say) and comes back. */
    private fun leaveAndReturn() {
        compose.runOnIdle { owner.registry.currentState = Lifecycle.State.STARTED }
        compose.runOnIdle { owner.registry.currentState = Lifecycle.State.RESUMED }
        compose.waitForIdle()
    }

    /** NotificationManagerCompat keeps the last listener list that it read: the grant must not reach the next test. */
    @After
    fun forgetTheGrant() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        NotificationManagerCompat.getEnabledListenerPackages(app)
    }

    @Test
    fun accessGrantedOutsideTheAppTurnsBlockingOnOnlyOnTheResumeThatFindsIt() {
        val stopNotifications = mutableListOf<Boolean>()
        compose.setContent {
            CompositionLocalProvider(LocalLifecycleOwner provides owner) {
                SellaRelEditorContent(null, false, false, false, { "Focus" }, { false }, { false }, { false }, { false }, { 0L }, { false },
                    { null }, { null }, { mutableListOf() }, { IconType.Work }, { false }, { IdleState }, { IdleState }, { false },
                    {}, {}, { stopNotifications += it }, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {})
            }
        }
        compose.waitForIdle()
        // the user grants the app's listener access in the system settings, then returns
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app.packageName, "${app.packageName}.NotificationListener").flattenToString())
        leaveAndReturn()
        assertEquals(listOf(true), stopNotifications)

        // the user turns blocking off again; later returns to the app do not turn it back on
        leaveAndReturn()
        leaveAndReturn()
        assertEquals(listOf(true), stopNotifications)
    }
}
