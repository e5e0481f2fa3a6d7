/*
 * Renders StatisticsScreen as a navigation destination. It first passes the animated scope, the
 * back-stack entry and the flags to ComposeUtils.validateAnimatedEntry, then builds two callbacks
 * from the stored controller and hands them to the screen. Both callbacks are cached in the
 * composition and rebuilt only when the controller changes, so a recomposition hands the screen
 * the same instances.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.core.ComposeUtils;
import app.usage.ui.StatisticsScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

public final class AppLimitsNavDestination implements Function4 {

    /**
     * Both callbacks are built from this controller; a different controller on a later composition
     * replaces both cached objects.
     */
    public final NavHostController navController;

    public AppLimitsNavDestination(NavHostController navHostController) {
        navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope errorAction = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        Number errorCode = (Number) obj4;
        ComposeUtils.validateAnimatedEntry(errorCode, errorAction, "$this$composable", entry, "");
        composer.startReplaceableGroup(1946020628);
        NavHostController navController = this.navController;
        boolean changed = composer.changed(navController);
        // rememberedValue returns what this slot held in the previous composition, or
        // Composer.Companion.getEmpty() the first time, which is why both checks guard the reuse.
        Object navigateToRoute = composer.rememberedValue();

        if (changed || navigateToRoute == Composer.Companion.getEmpty()) {
            Object navigateToRoute2 = new AppUsageNavigator(navController);
            composer.updateRememberedValue(navigateToRoute2);
            navigateToRoute = navigateToRoute2;
        }
        // An AppUsageNavigator stands in for the four-argument function the screen takes first.
        Function4 navigateToRoute3 = (Function4) navigateToRoute;

        // The boolean result is treated like composer.changed: true forces a fresh
        // NavActionRunner.
        boolean changed2 = ComposeUtils.rememberController(composer, 1946031388, navController);
        Object permissionAction = composer.rememberedValue();

        if (changed2 || permissionAction == Composer.Companion.getEmpty()) {
            Object permissionAction2 = new NavActionRunner(navController, 5);
            composer.updateRememberedValue(permissionAction2);
            permissionAction = permissionAction2;
        }
        Function0 permissionAction3 = (Function0) permissionAction;
        composer.endReplaceableGroup();
        // The trailing 0 and 2 are the changed flags and the defaults mask; bit 1 (value 2) lets
        // the second parameter, passed as null, take its default.
        StatisticsScreenKt.StatisticsScreen(navigateToRoute3, null, permissionAction3, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
