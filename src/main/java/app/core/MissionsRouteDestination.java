/*
 * Builds the missions screen for a navigation entry. invoke receives the animated scope,
 * back-stack entry, Composer and change flags. It keeps one Function1 callback wrapping the
 * captured NavHostController in a single remembered slot and passes it to MissionsScreen.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.screens.MissionsScreenKt;
import app.core.ComposeUtils;

public final class MissionsRouteDestination implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;

    public MissionsRouteDestination(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "");
        composer.startReplaceableGroup(1945665088);
        NavHostController navHostController = this.navController;
        boolean changedInstance = composer.changed(navHostController);
        Object callbackValue = composer.rememberedValue();
        // Creates the NavCallbackAction on first composition or when the controller instance
        // changes, so recompositions otherwise reuse the same callback object.
        if (changedInstance || callbackValue == Composer.Companion.getEmpty()) {
            callbackValue = new NavCallbackAction(navHostController, 2);
            composer.updateRememberedValue(callbackValue);
        }
        kotlin.jvm.functions.Function1 onNavigate = (kotlin.jvm.functions.Function1) callbackValue;
        composer.endReplaceableGroup();
        // The defaults mask 1 sets bit 0, so the null first argument takes MissionsScreen's
        // default.
        MissionsScreenKt.MissionsScreen(null, onNavigate, composer, 0, 1);
        return kotlin.Unit.INSTANCE;
    }
}
