/*
 * Builds the registration route for navigation from the animated scope, back-stack entry, Composer
 * and change flags given to invoke. Three callbacks are made around the captured NavHostController
 * and activity: a NavCallbackAction, a NavigationResultHandler and a NavigationActionHandler. Each
 * sits in its own remembered slot inside one replaceable group and is rebuilt only when its inputs
 * change or the slot is empty. They are passed to RegisterRoute, and the slot order must stay
 * fixed across compositions.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.ui.RegisterScreensKt;
import app.core.ComposeUtils;

public final class RegisterRouteDestination implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final ComponentActivity activity;

    public RegisterRouteDestination(ComponentActivity componentActivity, NavHostController navHostController) {
        this.navController = navHostController;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer $composer = (Composer) obj3;
        ComposeUtils.validateAnimatedEntry((Number) obj4, $this$composable, "$this$composable", it, "");
        $composer.startReplaceableGroup(1945557564);
        NavHostController navHostController = this.navController;
        boolean changedInstance = $composer.changed(navHostController);
        Object onBackValue = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The empty marker means first composition; after that the callback is replaced only when
        // the controller instance changes.
        if (changedInstance || onBackValue == empty) {
            onBackValue = new NavCallbackAction(navHostController, 1);
            $composer.updateRememberedValue(onBackValue);
        }
        kotlin.jvm.functions.Function1 onBack = (kotlin.jvm.functions.Function1) onBackValue;
        boolean changedController = ComposeUtils.rememberController($composer, 1945565312, navHostController);
        ComponentActivity componentActivity = this.activity;
        // The non-short-circuit | makes changedInstance always run and record the activity, so the
        // Composer's slots stay aligned even when the controller already changed.
        boolean changedResult = changedController | $composer.changedInstance(componentActivity);
        Object onResultValue = $composer.rememberedValue();
        if (changedResult || onResultValue == empty) {
            // Captures both controller and activity, which is why both take part in the rebuild
            // test above.
            onResultValue = new NavigationResultHandler(navHostController, componentActivity, 3);
            $composer.updateRememberedValue(onResultValue);
        }
        kotlin.jvm.functions.Function1 onResult = (kotlin.jvm.functions.Function1) onResultValue;
        // The same two-part check guards the action handler, because it also holds the controller
        // and the activity.
        boolean changedAction = ComposeUtils.rememberController($composer, 1945594353, navHostController) | $composer.changedInstance(componentActivity);
        Object onNavActionValue = $composer.rememberedValue();
        if (changedAction || onNavActionValue == empty) {
            onNavActionValue = new NavigationActionHandler(navHostController, componentActivity, 4);
            $composer.updateRememberedValue(onNavActionValue);
        }
        kotlin.jvm.functions.Function0 onNavAction = (kotlin.jvm.functions.Function0) onNavActionValue;
        $composer.endReplaceableGroup();
        // The 8 sets bit 3 of the defaults mask, so the null fourth argument takes RegisterRoute's
        // default.
        RegisterScreensKt.RegisterRoute(onBack, onResult, onNavAction, null, $composer, 0, 8);
        return kotlin.Unit.INSTANCE;
    }
}
