package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import E5.RegisterScreens;
import V3.ComposeUtils;

public final class RegisterRouteDestination implements u7.g_2 {
    public final NavHostController navController;
    public final ComponentActivity activity;

    public RegisterRouteDestination(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, $this$composable, "$this$composable", it, "");
        $composer.e(1945557564);
        NavHostController navHostController = this.navController;
        boolean changedInstance = $composer.I(navHostController);
        Object onBackValue = $composer.f();
        Object empty = Composer.Companion.a;
        if (changedInstance || onBackValue == empty) {
            onBackValue = new NavCallbackAction(navHostController, 1);
            $composer.C(onBackValue);
        }
        u7.c_2 onBack = (u7.c_2) onBackValue;
        boolean changedController = ComposeUtils.rememberController($composer, 1945565312, navHostController);
        ComponentActivity componentActivity = this.activity;
        boolean changedResult = changedController | $composer.k(componentActivity);
        Object onResultValue = $composer.f();
        if (changedResult || onResultValue == empty) {
            onResultValue = new NavigationResultHandler(navHostController, componentActivity, 3);
            $composer.C(onResultValue);
        }
        u7.c_2 onResult = (u7.c_2) onResultValue;
        boolean changedAction = ComposeUtils.rememberController($composer, 1945594353, navHostController) | $composer.k(componentActivity);
        Object onNavActionValue = $composer.f();
        if (changedAction || onNavActionValue == empty) {
            onNavActionValue = new NavigationActionHandler(navHostController, componentActivity, 4);
            $composer.C(onNavActionValue);
        }
        u7.a_2 onNavAction = (u7.a_2) onNavActionValue;
        $composer.G();
        RegisterScreens.RegisterRoute(onBack, onResult, onNavAction, null, $composer, 0);
        return g7.p_2.a;
    }
}
