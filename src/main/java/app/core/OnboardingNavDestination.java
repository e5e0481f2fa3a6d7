/*
 * Composes the UsageAlertsScreen destination. After passing the scope, entry and flags to
 * ComposeUtils.validateAnimatedEntry, it wraps the stored controller in two NavActionRunner
 * callbacks, built with 0 and 1, and hands them to the screen as its first two parameters. Both
 * callbacks live in the composition and are recreated only when the controller differs from the
 * one seen last time.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.core.ComposeUtils;
import app.ui.compose.UsageAlertsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

public final class OnboardingNavDestination implements Function4 {

    /**
     * Captured by both runners; replacing it makes the next composition build new ones.
     */
    public final NavHostController navController;

    public OnboardingNavDestination(NavHostController navHostController) {
        navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope errorAction = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        Number errorCode = (Number) obj4;
        ComposeUtils.validateAnimatedEntry(errorCode, errorAction, "$this$composable", entry, "");
        composer.startReplaceableGroup(1945893993);
        NavHostController navController = this.navController;
        boolean changed = composer.changed(navController);
        // The slot holds Composer.Companion.getEmpty() on first composition, so the runner is
        // created then and again whenever changed reports a new controller.
        Object retryAction = composer.rememberedValue();

        if (changed || retryAction == Composer.Companion.getEmpty()) {
            Object retryAction2 = new NavActionRunner(navController, 0);
            composer.updateRememberedValue(retryAction2);
            retryAction = retryAction2;
        }
        Function0 retryAction3 = (Function0) retryAction;

        // A true result here plays the same role as composer.changed for the second callback.
        boolean changed2 = ComposeUtils.rememberController(composer, 1945896743, navController);
        Object permissionAction = composer.rememberedValue();

        if (changed2 || permissionAction == Composer.Companion.getEmpty()) {
            Object permissionAction2 = new NavActionRunner(navController, 1);
            composer.updateRememberedValue(permissionAction2);
            permissionAction = permissionAction2;
        }
        Function0 permissionAction3 = (Function0) permissionAction;
        composer.endReplaceableGroup();
        // In the mask 4, bit 2 marks the third parameter, given as null, as defaulted; the 0
        // passes no changed flags.
        UsageAlertsScreens.INSTANCE.UsageAlertsScreen(retryAction3, permissionAction3, null, composer, 0, 4);

        return Unit.INSTANCE;
    }
}
