/*
 * Builds the login route's content inside navigation. invoke receives the animated scope, the
 * back-stack entry, the Composer and change flags, then hands LoginRoute four callbacks built
 * around the captured NavHostController and activity. Each callback is cached in a remembered slot
 * inside one replaceable group, so recompositions reuse the same lambda objects unless their
 * inputs changed. The slots are read in a fixed order, and that order has to stay the same between
 * compositions.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.LoginComposablesKt;
import app.core.ComposeUtils;

public final class LoginRouteDestination implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final ComponentActivity activity;

    public LoginRouteDestination(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, $this$composable, "$this$composable", it, "");
        $composer.startReplaceableGroup(1945396284);
        NavHostController navHostController = this.navController;
        boolean changedInstance = $composer.changed(navHostController);
        Object onBackValue = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new NavCallbackAction is made only when the controller changed or on first
        // composition, when the slot still holds the empty marker; otherwise the remembered one
        // keeps LoginRoute's input stable.
        if (changedInstance || onBackValue == empty) {
            onBackValue = new NavCallbackAction(navHostController, 0);
            $composer.updateRememberedValue(onBackValue);
        }
        kotlin.jvm.functions.Function1 onBack = (kotlin.jvm.functions.Function1) onBackValue;
        // The boolean from rememberController decides whether this slot's NavRouteAction is
        // rebuilt, in the same way changed did for the first slot.
        boolean changedSource = ComposeUtils.rememberController($composer, 1945403292, navHostController);
        Object sourceValue = $composer.rememberedValue();
        if (changedSource || sourceValue == empty) {
            sourceValue = new NavRouteAction(navHostController, 2);
            $composer.updateRememberedValue(sourceValue);
        }
        kotlin.jvm.functions.Function0 source = (kotlin.jvm.functions.Function0) sourceValue;
        Object itemValue = ComposeUtils.rememberedValueInGroup(1945410096, $composer);
        ComponentActivity componentActivity = this.activity;
        // This slot is tested only for emptiness, so the LoginResultHandler made on first
        // composition keeps that first controller and activity even if later compositions pass
        // different ones.
        if (itemValue == empty) {
            itemValue = new LoginResultHandler(navHostController, componentActivity, 0);
            $composer.updateRememberedValue(itemValue);
        }
        kotlin.jvm.functions.Function3 item = (kotlin.jvm.functions.Function3) itemValue;
        // The non-short-circuit | makes sure changedInstance always runs and records the activity
        // in the Composer, even when the controller already changed. The handler captures both the
        // controller and the activity.
        boolean changedResult = ComposeUtils.rememberController($composer, 1945461790, navHostController) | $composer.changedInstance(componentActivity);
        Object onResultValue = $composer.rememberedValue();
        if (changedResult || onResultValue == empty) {
            onResultValue = new NavigationResultHandler(navHostController, componentActivity, 2);
            $composer.updateRememberedValue(onResultValue);
        }
        kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) onResultValue;
        $composer.endReplaceableGroup();
        // The trailing 8 sets bit 3 of the defaults mask, so the null fourth argument takes
        // LoginRoute's default.
        LoginComposablesKt.LoginRoute(onBack, source, item, null, onResult, $composer, 384, 8);
        return kotlin.Unit.INSTANCE;
    }
}
