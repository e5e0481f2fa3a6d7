/*
 * Supplies the body of a navigation destination. During composition it builds two no-argument
 * callbacks bound to the NavHostController, caches them in the composer's remembered slots, and
 * passes them to ExportScreen. Each callback is rebuilt only when nothing is stored yet or the
 * controller is reported changed.
 */
package app.core;

import app.ui.compose.ScaffoldScreensKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ActionsRoute implements Function4 {
    public final NavHostController navController;

    public ActionsRoute(NavHostController navHostController) {
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Object cached;
        Composer composer = (Composer) composerArg;
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        ComposeUtils.validateAnimatedEntry((Number) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        // The group key and the order of the two rememberedValue reads must stay fixed across
        // recompositions. Each read returns the slot at the same position as in the previous
        // composition.
        composer.startReplaceableGroup(1945980791);
        boolean changed = composer.changed(this.navController);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            cached = new NavActionLambda(this.navController, 21);
            composer.updateRememberedValue(cached);
        } else {
            cached = remembered;
        }
        Function0 action = (Function0) cached;
        boolean rememberController = ComposeUtils.rememberController(composer, 1945985481, this.navController);
        Object remembered2 = composer.rememberedValue();
        Object cached2 = remembered2;
        if (rememberController || remembered2 == Composer.Companion.getEmpty()) {
            cached2 = new NavActionLambda(this.navController, 22);
            composer.updateRememberedValue(cached2);
        }
        Function0 action2 = (Function0) cached2;
        composer.endReplaceableGroup();
        // The last argument, 12, is binary 1100, so bits 2 and 3 mark the two null arguments as
        // taking the screen's defaults.
        ScaffoldScreensKt.ExportScreen(action, action2, null, null, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
