/*
 * Builds the login screen's content for navigation from the animated scope, back-stack entry,
 * Composer and change flags that invoke receives. Four callbacks are made around the captured
 * NavHostController and activity: three NavRouteAction instances and one LoginResultHandler. Each
 * is cached in a remembered slot of one replaceable group and rebuilt only when its inputs change
 * or the slot is still empty. They are then passed to LoginScreen in a fixed slot order that must
 * not vary between compositions.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.AuthScreensKt;
import app.core.ComposeUtils;

public final class LoginScreenDestination implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final ComponentActivity activity;

    public LoginScreenDestination(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, $this$composable, "$this$composable", it, "");
        $composer.startReplaceableGroup(1945487864);
        NavHostController navHostController = this.navController;
        boolean changedInstance = $composer.changed(navHostController);
        Object loginValue = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // On first composition the slot holds the empty marker, so the action is created;
        // afterwards it is reused until the controller instance changes.
        if (changedInstance || loginValue == empty) {
            loginValue = new NavRouteAction(navHostController, 3);
            $composer.updateRememberedValue(loginValue);
        }
        kotlin.jvm.functions.Function0 onNavigateToLogin = (kotlin.jvm.functions.Function0) loginValue;
        // The result of rememberController gates the register action's rebuild, in the same way
        // changed gated the first slot.
        boolean changedRegister = ComposeUtils.rememberController($composer, 1945482939, navHostController);
        Object registerValue = $composer.rememberedValue();
        if (changedRegister || registerValue == empty) {
            registerValue = new NavRouteAction(navHostController, 4);
            $composer.updateRememberedValue(registerValue);
        }
        kotlin.jvm.functions.Function0 onNavigateToRegister = (kotlin.jvm.functions.Function0) registerValue;
        boolean changedController = ComposeUtils.rememberController($composer, 1945495979, navHostController);
        ComponentActivity componentActivity = this.activity;
        // | rather than || so changedInstance always executes and records the activity in the
        // Composer; skipping it would shift the slots read after it.
        boolean changedItem = changedController | $composer.changedInstance(componentActivity);
        Object itemValue = $composer.rememberedValue();
        if (changedItem || itemValue == empty) {
            // Keyed on both controller and activity because the handler captures both; a new
            // activity instance forces a fresh handler.
            itemValue = new LoginResultHandler(navHostController, componentActivity, 1);
            $composer.updateRememberedValue(itemValue);
        }
        kotlin.jvm.functions.Function3 item = (kotlin.jvm.functions.Function3) itemValue;
        boolean changedForgot = ComposeUtils.rememberController($composer, 1945541961, navHostController);
        Object forgotValue = $composer.rememberedValue();
        if (changedForgot || forgotValue == empty) {
            // Rebuilt under the same rule as the other NavRouteAction slots, with its own
            // rememberController check.
            forgotValue = new NavRouteAction(navHostController, 5);
            $composer.updateRememberedValue(forgotValue);
        }
        kotlin.jvm.functions.Function0 onNavigateToForgot = (kotlin.jvm.functions.Function0) forgotValue;
        $composer.endReplaceableGroup();
        // The 8 sets bit 3 of the defaults mask, so the null fourth argument falls back to
        // LoginScreen's default.
        AuthScreensKt.LoginScreen(onNavigateToLogin, onNavigateToRegister, item, null, onNavigateToForgot, $composer, 0, 8);
        return kotlin.Unit.INSTANCE;
    }
}
