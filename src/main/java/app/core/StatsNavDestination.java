package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
import app.usage.ui.UsageAlertScreens;
import app.util3.Unit;
import functions.LazyItemContent;
import functions.ValueProvider;

public final class StatsNavDestination implements LazyItemContent {

    public final NavHostController navController;

    public StatsNavDestination(NavHostController navHostController) {
        navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope errorAction = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        Number errorCode = (Number) obj4;
        ComposeUtils.validateAnimatedEntry(errorCode, errorAction, "$this$composable", entry, "");
        composer.e(1946049097);
        NavHostController navController = this.navController;
        boolean changed = composer.I(navController);
        Object onClick = composer.f();

        if (changed || onClick == Composer.Companion.Empty) {
            Object onClick2 = new NavActionRunner(navController, 6);
            composer.C(onClick2);
            onClick = onClick2;
        }
        ValueProvider onClick3 = (ValueProvider) onClick;

        boolean changed2 = ComposeUtils.rememberController(composer, 1946051536, navController);
        Object onBack = composer.f();

        if (changed2 || onBack == Composer.Companion.Empty) {
            Object onBack2 = new NavActionRunner(navController, 7);
            composer.C(onBack2);
            onBack = onBack2;
        }
        ValueProvider onBack3 = (ValueProvider) onBack;
        composer.G();
        UsageAlertScreens.showQualityTimeScreen(onClick3, null, onBack3, composer, 0);
        return Unit.INSTANCE;
    }
}
