package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
import app.ui.compose.ExcludedAppsScreens;
import app.util3.Unit;
import functions.LazyItemContent;
import functions.ValueProvider;

public final class SettingsNavDestination implements LazyItemContent {

    public final NavHostController navController;

    public SettingsNavDestination(NavHostController navHostController) {
        navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope errorAction = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        Number errorCode = (Number) obj4;
        ComposeUtils.validateAnimatedEntry(errorCode, errorAction, "$this$composable", entry, "");
        composer.e(1945916521);
        NavHostController navController = this.navController;
        boolean changed = composer.I(navController);
        Object retryAction = composer.f();

        if (changed || retryAction == Composer.Companion.Empty) {
            Object retryAction2 = new NavActionRunner(navController, 3);
            composer.C(retryAction2);
            retryAction = retryAction2;
        }
        ValueProvider retryAction3 = (ValueProvider) retryAction;

        boolean changed2 = ComposeUtils.rememberController(composer, 1945918756, navController);
        Object permissionAction = composer.f();

        if (changed2 || permissionAction == Composer.Companion.Empty) {
            Object permissionAction2 = new NavActionRunner(navController, 4);
            composer.C(permissionAction2);
            permissionAction = permissionAction2;
        }
        ValueProvider permissionAction3 = (ValueProvider) permissionAction;
        composer.G();
        ExcludedAppsScreens.ExcludedAppsRoute(retryAction3, null, permissionAction3, composer, 0);
        return Unit.INSTANCE;
    }
}
