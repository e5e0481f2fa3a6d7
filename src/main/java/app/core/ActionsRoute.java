package app.core;

import app.ui.compose.ScaffoldScreens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.util3.p_2;
import app.compose.ComposeUtils;
import u7.a_2;
import u7.g_2;

/**
 * Route content for ExportScreen. It takes the same argument types as the other routes, so a wrong
 * type fails at the casts.
 */
public final class ActionsRoute implements g_2 {
    public final NavHostController navController;

    public ActionsRoute(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object h(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Object cached;
        Composer composer = (Composer) composerArg;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        composer.e(1945980791);
        boolean changed = composer.I(this.navController);
        Object remembered = composer.f();
        // A new callback is built only when the controller flag is set or the stored value is the
        // empty marker. Otherwise the earlier instance is passed on, so ExportScreen gets the same
        // object across calls.
        if (changed || remembered == Composer.Companion.a) {
            cached = new NavActionLambda(this.navController, 21);
            composer.C(cached);
        } else {
            cached = remembered;
        }
        a_2 action = (a_2) cached;
        boolean rememberController = ComposeUtils.rememberController(composer, 1945985481, this.navController);
        Object remembered2 = composer.f();
        Object cached2 = remembered2;
        if (rememberController || remembered2 == Composer.Companion.a) {
            cached2 = new NavActionLambda(this.navController, 22);
            composer.C(cached2);
        }
        // Same rule as above, applied to the second callback on its own flag.
        a_2 action2 = (a_2) cached2;
        composer.G();
        ScaffoldScreens.ExportScreen(action, action2, null, null, composer, 0);
        return p_2.a;
    }
}
