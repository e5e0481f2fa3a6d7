package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import E5.AuthScreensKt;
import V3.ComposeUtils;

public final class LoginScreenDestination implements u7.g_2 {
    public final NavHostController navController;
    public final ComponentActivity activity;

    public LoginScreenDestination(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, $this$composable, "$this$composable", it, "");
        $composer.e(1945487864);
        NavHostController navHostController = this.navController;
        boolean changedInstance = $composer.I(navHostController);
        Object loginValue = $composer.f();
        Object empty = Composer.Companion.a;
        if (changedInstance || loginValue == empty) {
            loginValue = new NavRouteAction(navHostController, 3);
            $composer.C(loginValue);
        }
        u7.a_2 onNavigateToLogin = (u7.a_2) loginValue;
        boolean changedRegister = ComposeUtils.rememberController($composer, 1945482939, navHostController);
        Object registerValue = $composer.f();
        if (changedRegister || registerValue == empty) {
            registerValue = new NavRouteAction(navHostController, 4);
            $composer.C(registerValue);
        }
        u7.a_2 onNavigateToRegister = (u7.a_2) registerValue;
        boolean changedController = ComposeUtils.rememberController($composer, 1945495979, navHostController);
        ComponentActivity componentActivity = this.activity;
        boolean changedItem = changedController | $composer.k(componentActivity);
        Object itemValue = $composer.f();
        if (changedItem || itemValue == empty) {
            itemValue = new LoginResultHandler(navHostController, componentActivity, 1);
            $composer.C(itemValue);
        }
        u7.f item = (u7.f) itemValue;
        boolean changedForgot = ComposeUtils.rememberController($composer, 1945541961, navHostController);
        Object forgotValue = $composer.f();
        if (changedForgot || forgotValue == empty) {
            forgotValue = new NavRouteAction(navHostController, 5);
            $composer.C(forgotValue);
        }
        u7.a_2 onNavigateToForgot = (u7.a_2) forgotValue;
        $composer.G();
        AuthScreensKt.LoginScreen(onNavigateToLogin, onNavigateToRegister, item, null, onNavigateToForgot, $composer, 0);
        return g7.p_2.a;
    }
}
