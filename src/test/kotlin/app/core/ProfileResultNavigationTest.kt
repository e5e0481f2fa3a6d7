/*
 * Builds a bare activity holding a three-route NavHost whose destinations draw nothing, and drives
 * it only through NavCallbackAction, checking the back stack after each call. The calls build on
 * each other: the second argument 13 opens the editor with an id, 11 opens the icon picker
 * carrying the current icon, and 6 returns to the editor carrying the picked icon. Every action
 * and check runs inside runOnIdle, so each navigation has settled before the next assertion reads
 * the controller.
 */
package app.core

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.data2.CreateSellaRelDestination
import app.data2.IconRoutes
import app.data2.ReminderDestination
import app.lock.model.IconType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Break profiles (job 6): the take-a-break screen opens a profile, it opens the icon picker, the picked icon comes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileResultNavigationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun thePickedIconIsHandedBackToTheProfileEditor() {
        // The controller is assigned only when setContent composes, which is why it is lateinit.
        // It is read only inside runOnIdle, after composition has run.
        lateinit var nav: NavHostController
        // The same route string serves as the editor's registered route and as the expected
        // destination after the icon comes back.
        val editor = CreateSellaRelDestination.INSTANCE.buildRoute()
        // createEmptyComposeRule supplies no content host, so the test sets content on an activity
        // it builds itself.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = ReminderDestination.buildRoute()) {
                composable(ReminderDestination.buildRoute()) {}
                composable(editor, CreateSellaRelDestination.INSTANCE.params) {}
                composable(IconRoutes.buildRoute(), IconRoutes.params) {}
            }
        }
        // Any kind past 12 opens the profile editor on the given profile.
        compose.runOnIdle { NavCallbackAction(nav, 13)(7L) }
        // The Long handed to the action arrives as the "sellaRelId" argument of the new top entry.
        // Here 7 goes in and 7 comes out.
        compose.runOnIdle { assertEquals(7L, nav.currentBackStackEntry?.arguments?.getLong("sellaRelId")) }
        // Opening the picker from the editor passes the icon currently chosen.
        compose.runOnIdle { NavCallbackAction(nav, 11)(IconType.Movie) }
        compose.runOnIdle {
            // The picker is now the current route.
            assertEquals(IconRoutes.buildRoute(), nav.currentDestination?.route)
            // the key and type IconPickerViewModel reads
            assertEquals(IconType.Movie, nav.currentBackStackEntry?.savedStateHandle?.get<IconType>("alreadySelectedIcon"))
        }
        // Picking Pets while on the picker hands the result back.
        compose.runOnIdle { NavCallbackAction(nav, 6)(IconType.Pets) }
        compose.runOnIdle {
            // The editor is current again, and its saved state holds the picked icon under
            // "resultSelectedIcon". The picker's input key was "alreadySelectedIcon".
            assertEquals(editor, nav.currentDestination?.route)
            assertEquals(IconType.Pets, nav.currentBackStackEntry?.savedStateHandle?.get<IconType>("resultSelectedIcon"))
        }
    }
}
