package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
import app.usage.ui.StatisticsScreenKt;
import app.util3.Unit;
import functions.LazyItemContent;
import functions.ValueProvider;

public final class AppLimitsNavDestination implements LazyItemContent {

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
        composer.e(1946020628);
        NavHostController navController = this.navController;
        boolean changed = composer.I(navController);
        Object navigateToRoute = composer.f();

        if (changed || navigateToRoute == Composer.Companion.Empty) {
            Object navigateToRoute2 = new AppUsageNavigator(navController);
            composer.C(navigateToRoute2);
            navigateToRoute = navigateToRoute2;
        }
        LazyItemContent navigateToRoute3 = (LazyItemContent) navigateToRoute;

        boolean changed2 = ComposeUtils.rememberController(composer, 1946031388, navController);
        Object permissionAction = composer.f();

        if (changed2 || permissionAction == Composer.Companion.Empty) {
            Object permissionAction2 = new NavActionRunner(navController, 5);
            composer.C(permissionAction2);
            permissionAction = permissionAction2;
        }
        ValueProvider permissionAction3 = (ValueProvider) permissionAction;
        composer.G();
        StatisticsScreenKt.StatisticsScreen(navigateToRoute3, null, permissionAction3, composer, 0);
        return Unit.INSTANCE;
    }
}
