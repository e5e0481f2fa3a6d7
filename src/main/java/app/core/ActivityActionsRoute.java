package app.core;

import app.ui.compose.AccountSettingsKt;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.util3.p_2;
import app.compose.ComposeUtils;
import u7.a_2;
import u7.g_2;

/**
 * Route content for AccountSettingsScreen. It needs both the activity and the controller. Only the
 * third callback captures the activity; the rest capture only the controller.
 */
public final class ActivityActionsRoute implements g_2 {

    public final ComponentActivity activity;
    public final NavHostController navController;

    public ActivityActionsRoute(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object h(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, $this$composable, "$this$composable", it, "it");
        $composer.e(1945810409);
        boolean changed = $composer.I(this.navController);
        Object cached = $composer.f();
        Object empty = Composer.Companion.a;
        if (changed || cached == empty) {
            cached = new NavActionLambda(this.navController, 24);
            $composer.C(cached);
        }
        a_2 action = (a_2) cached;
        boolean changed2 = ComposeUtils.rememberController($composer, 1945812787, this.navController);
        Object cached2 = $composer.f();
        if (changed2 || cached2 == empty) {
            cached2 = new NavActionLambda(this.navController, 25);
            $composer.C(cached2);
        }
        a_2 action2 = (a_2) cached2;
        boolean changed3 = ComposeUtils.rememberController($composer, 1945820549, this.navController);
        boolean changed4 = $composer.k(this.activity);
        // This uses the non-short-circuit |, so $composer.k(this.activity) is called even when
        // changed3 is already true. With || that call would be skipped and the sequence of
        // composer calls would differ.
        boolean changed5 = changed3 | changed4;
        Object cached3 = $composer.f();
        if (changed5 || cached3 == empty) {
            // Rebuilt when either flag is set or nothing is stored, so a changed activity alone is
            // enough to replace it.
            cached3 = new ActivityNavAction(this.navController, this.activity, 7);
            $composer.C(cached3);
        }
        a_2 action3 = (a_2) cached3;
        boolean changed6 = ComposeUtils.rememberController($composer, 1945835999, this.navController);
        Object cached4 = $composer.f();
        if (changed6 || cached4 == empty) {
            cached4 = new NavActionLambda(this.navController, 26);
            $composer.C(cached4);
        }
        $composer.G();
        AccountSettingsKt.AccountSettingsScreen(action, action2, action3, null, (a_2) cached4, $composer, 0);
        return p_2.a;
    }
}
