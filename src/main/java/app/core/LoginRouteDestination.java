package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import E5.LoginComposablesKt;
import V3.ComposeUtils;

public final class LoginRouteDestination implements u7.g_2 {
    public final NavHostController navController;
    public final ComponentActivity activity;

    public LoginRouteDestination(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, $this$composable, "$this$composable", it, "");
        $composer.e(1945396284);
        NavHostController navHostController = this.navController;
        boolean changedInstance = $composer.I(navHostController);
        Object onBackValue = $composer.f();
        Object empty = Composer.Companion.a;
        if (changedInstance || onBackValue == empty) {
            onBackValue = new NavCallbackAction(navHostController, 0);
            $composer.C(onBackValue);
        }
        u7.c_2 onBack = (u7.c_2) onBackValue;
        boolean changedSource = ComposeUtils.rememberController($composer, 1945403292, navHostController);
        Object sourceValue = $composer.f();
        if (changedSource || sourceValue == empty) {
            sourceValue = new NavRouteAction(navHostController, 2);
            $composer.C(sourceValue);
        }
        u7.a_2 source = (u7.a_2) sourceValue;
        Object itemValue = ComposeUtils.rememberedValueInGroup(1945410096, $composer);
        ComponentActivity componentActivity = this.activity;
        if (itemValue == empty) {
            itemValue = new LoginResultHandler(navHostController, componentActivity, 0);
            $composer.C(itemValue);
        }
        u7.f item = (u7.f) itemValue;
        boolean changedResult = ComposeUtils.rememberController($composer, 1945461790, navHostController) | $composer.k(componentActivity);
        Object onResultValue = $composer.f();
        if (changedResult || onResultValue == empty) {
            onResultValue = new NavigationResultHandler(navHostController, componentActivity, 2);
            $composer.C(onResultValue);
        }
        u7.c_2 onResult = (u7.c_2) onResultValue;
        $composer.G();
        LoginComposablesKt.LoginRoute(onBack, source, item, null, onResult, $composer, 384);
        return g7.p_2.a;
    }
}
