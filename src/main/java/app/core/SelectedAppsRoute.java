package app.core;

import app.compose.ComposeUtils;
import app.ui.screens.MissionEditorScreenKt;
import app.usage.ui.StateValueGetter;

import L7.C0_2;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.util3.p_2;
import u7.a_2;
import u7.c_2;
import u7.g_2;

/**
 * Route content for the mission editor. The four untyped arguments must be an
 * AnimatedContentScope, a NavBackStackEntry, a Composer and a Number, or the casts throw
 * ClassCastException.
 */
public final class SelectedAppsRoute implements g_2 {

    public final NavHostController navController;

    public SelectedAppsRoute(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object h(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, $this$composable, "$this$composable", it, "it");
        $composer.e(1945685031);
        Object empty = Composer.Companion.a;
        Object value = $composer.f();
        if (value == empty) {
            // This runs only when nothing is stored yet, so the lookup under "resultSelectedApps"
            // happens once. Later calls reuse the same C0_2 even if a different entry is passed.
            value = it.d().c("", "resultSelectedApps");
            $composer.C(value);
        }
        $composer.G();
        C0_2 selectedAppResult = (C0_2) value;
        MutableState selectedAppsState = FlowExtKt.c(selectedAppResult, $composer);
        $composer.e(1945695422);
        boolean changed = $composer.I(selectedAppsState);
        Object cached = $composer.f();
        if (changed || cached == empty) {
            // Rebuilt whenever changed is true, so the getter wraps the current selectedAppsState.
            cached = new StateValueGetter(28, selectedAppsState);
            $composer.C(cached);
        }
        a_2 stateGetter = (a_2) cached;
        $composer.G();
        $composer.e(1945697353);
        boolean changed2 = $composer.I(this.navController);
        Object cached2 = $composer.f();
        if (changed2 || cached2 == empty) {
            cached2 = new NavActionLambda(this.navController, 8);
            $composer.C(cached2);
        }
        a_2 navAction = (a_2) cached2;
        boolean changed3 = ComposeUtils.rememberController($composer, 1945699903, this.navController);
        Object cached3 = $composer.f();
        if (changed3 || cached3 == empty) {
            cached3 = new NavFunction(this.navController, 3);
            $composer.C(cached3);
        }
        $composer.G();
        MissionEditorScreenKt.MissionEditorScreen(stateGetter, navAction, (c_2) cached3, null, $composer, 0);
        return p_2.a;
    }
}
