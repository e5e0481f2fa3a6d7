package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import G5.MissionsScreenKt;
import V3.ComposeUtils;

public final class MissionsRouteDestination implements u7.g_2 {
    public final NavHostController navController;

    public MissionsRouteDestination(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, animatedContentScope, "$this$composable", navBackStackEntry, "");
        composer.e(1945665088);
        NavHostController navHostController = this.navController;
        boolean changedInstance = composer.I(navHostController);
        Object callbackValue = composer.f();
        if (changedInstance || callbackValue == Composer.Companion.a) {
            callbackValue = new NavCallbackAction(navHostController, 2);
            composer.C(callbackValue);
        }
        u7.c_2 onNavigate = (u7.c_2) callbackValue;
        composer.G();
        MissionsScreenKt.MissionsRoute(null, onNavigate, composer, 0);
        return g7.p_2.a;
    }
}
