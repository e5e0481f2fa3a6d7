package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
import app.ui.compose.UsageAlertsScreens;
import app.util3.Unit;
import functions.LazyItemContent;
import functions.ValueProvider;

public final class OnboardingNavDestination implements LazyItemContent {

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
        composer.e(1945893993);
        NavHostController navController = this.navController;
        boolean changed = composer.I(navController);
        Object retryAction = composer.f();

        if (changed || retryAction == Composer.Companion.Empty) {
            Object retryAction2 = new NavActionRunner(navController, 0);
            composer.C(retryAction2);
            retryAction = retryAction2;
        }
        ValueProvider retryAction3 = (ValueProvider) retryAction;

        boolean changed2 = ComposeUtils.rememberController(composer, 1945896743, navController);
        Object permissionAction = composer.f();

        if (changed2 || permissionAction == Composer.Companion.Empty) {
            Object permissionAction2 = new NavActionRunner(navController, 1);
            composer.C(permissionAction2);
            permissionAction = permissionAction2;
        }
        ValueProvider permissionAction3 = (ValueProvider) permissionAction;
        composer.G();
        UsageAlertsScreens.UsageAlertsScreen(retryAction3, permissionAction3, null, composer, 0);

        return Unit.INSTANCE;
    }
}
