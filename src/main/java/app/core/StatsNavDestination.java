/*
 * Composes the showQualityTimeScreen destination. After ComposeUtils.validateAnimatedEntry
 * receives the scope, entry and flags, it caches two NavActionRunner callbacks built with 6 and 7
 * around the stored controller. These become the screen's first and third parameters, and each is
 * replaced only when the controller changes.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.core.ComposeUtils;
import app.usage.ui.UsageAlertScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;

public final class StatsNavDestination implements Function4 {

    /**
     * Read on each composition and compared with the previous value to decide whether the cached
     * runners stay valid.
     */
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
        composer.startReplaceableGroup(1946049097);
        NavHostController navController = this.navController;
        boolean changed = composer.changed(navController);
        // A first composition yields Composer.Companion.getEmpty() here, forcing creation of the
        // runner built with 6.
        Object onClick = composer.rememberedValue();

        if (changed || onClick == Composer.Companion.getEmpty()) {
            Object onClick2 = new NavActionRunner(navController, 6);
            composer.updateRememberedValue(onClick2);
            onClick = onClick2;
        }
        Function0 onClick3 = (Function0) onClick;

        // When this reports a change, the runner built with 7 is rebuilt.
        boolean changed2 = ComposeUtils.rememberController(composer, 1946051536, navController);
        Object onBack = composer.rememberedValue();

        if (changed2 || onBack == Composer.Companion.getEmpty()) {
            Object onBack2 = new NavActionRunner(navController, 7);
            composer.updateRememberedValue(onBack2);
            onBack = onBack2;
        }
        Function0 onBack3 = (Function0) onBack;
        composer.endReplaceableGroup();
        // The defaults mask 2 lets the second parameter, passed as null, fall back to its default.
        UsageAlertScreens.showQualityTimeScreen(onClick3, null, onBack3, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
