/*
 * Adapts a composable navigation-destination body into a plain four-argument function. invoke
 * casts the private content lambda and calls it with the animation scope, back stack entry,
 * composer and change flags. The content reads two results from the entry's saved state as
 * lifecycle-aware state and wraps each in a getter. It passes those getters to SellaRelRoute,
 * together with three actions bound to navController.
 */
package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.lock.model.IconType
import app.sellarel.ui.SellaRelRoute
import app.usage.ui.StateValueGetter

/**
 * Hands SellaRelRoute getters for the "resultSelectedApps" and "resultSelectedIcon" results,
 * plus callbacks bound to navController.
 */
class AppSelectionRoute(val navController: NavHostController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The cast holds only if content is backed by a ComposableLambda at runtime; the trailing let
     * discards the call's result so invoke returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) = (content as ComposableLambda)(scope, entry, composer, changed).let { }

    /**
     * Both results are null until another screen writes them into this entry's saved state, and
     * each change recomposes this block. The three actions are remembered per navController, so
     * recomposition reuses them. The app-selection callback copies the list it gets into a
     * snapshot state list before handing it on.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val selectedApps = entry.savedStateHandle.getStateFlow<Any?>("resultSelectedApps", null).collectAsStateWithLifecycle()
        val selectedIcon = entry.savedStateHandle.getStateFlow<Any?>("resultSelectedIcon", null).collectAsStateWithLifecycle()
        // A new getter is built only when selectedApps changed. Otherwise SellaRelRoute keeps receiving the same lambda.
        val getSelectedApps = remember(selectedApps) { StateValueGetter(29, selectedApps) } as () -> List<String>?
        val getSelectedIcon = remember(selectedIcon) { { selectedIcon.value as IconType? } }
        val appSelOpen = remember(navController) { NavCallbackAction(navController, 10) }
        val iconSelOpen = remember(navController) { NavCallbackAction(navController, 11) }
        val popBackStack = remember(navController) { NavRouteAction(navController, 7) }
        SellaRelRoute(
            getSelectedApps,
            getSelectedIcon,
            { apps -> appSelOpen(apps.toMutableStateList()) },
            { icon -> iconSelOpen(icon) },
            onPopBackStack = { popBackStack() },
        )
    }
}
