package app.core

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.lifecycle.compose.FlowExtKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.ComposerUtils
import app.sellarel.ui.SellaRelRoute
import app.usage.ui.StateValueGetter

/**
 * Hands SellaRelRoute getters for the "resultSelectedApps" and "resultSelectedIcon" results,
 * plus callbacks bound to navController.
 */
class AppSelectionRoute(val navController: NavHostController) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val selectedApps = FlowExtKt.c(entry.d().c(null, "resultSelectedApps"), composer)
        val selectedIcon = FlowExtKt.c(entry.d().c(null, "resultSelectedIcon"), composer)
        composer.e(1946192252)
        val appsChanged = composer.I(selectedApps)
        var getSelectedApps = composer.f()
        val empty = Composer.Companion.a
        // A new getter is built only when selectedApps changed or the stored value is still the
        // empty marker. Otherwise SellaRelRoute keeps receiving the same lambda.
        if (appsChanged || getSelectedApps === empty) {
            getSelectedApps = StateValueGetter(29, selectedApps)
            composer.C(getSelectedApps)
        }
        composer.G()
        composer.e(1946195225)
        val iconChanged = composer.I(selectedIcon)
        var getSelectedIcon = composer.f()
        if (iconChanged || getSelectedIcon === empty) {
            getSelectedIcon = StateReader(0, selectedIcon)
            composer.C(getSelectedIcon)
        }
        composer.G()
        composer.e(1946197630)
        val navController = this.navController
        val clearChanged = composer.I(navController)
        var appSelClear = composer.f()
        // The three navController callbacks are keyed on navController alone, so a new controller
        // replaces all of them.
        if (clearChanged || appSelClear === empty) {
            appSelClear = NavControllerCallback(navController, 10)
            composer.C(appSelClear)
        }
        // Closes the current group, opens the next one and checks the controller for changes
        val openChanged = ComposerUtils.changedInGroup(composer, 1946207759, navController)
        var appSelOpen = composer.f()
        if (openChanged || appSelOpen === empty) {
            appSelOpen = NavControllerCallback(navController, 11)
            composer.C(appSelOpen)
        }
        val addChanged = ComposerUtils.changedInGroup(composer, 1946215221, navController)
        var addCollectionResultSelectedApps = composer.f()
        if (addChanged || addCollectionResultSelectedApps === empty) {
            addCollectionResultSelectedApps = NavControllerAction(navController, 12)
            composer.C(addCollectionResultSelectedApps)
        }
        composer.G()
        // Argument order matters: the two getters, then the clear and open callbacks, null, then
        // the add action. A stored value that does not implement the expected function type fails
        // its cast.
        SellaRelRoute(
            getSelectedApps as () -> Any?,
            getSelectedIcon as () -> Any?,
            appSelClear as (Any?) -> Unit,
            appSelOpen as (Any?) -> Unit,
            null,
            addCollectionResultSelectedApps as () -> Unit,
            composer,
            0
        )
    }
}
