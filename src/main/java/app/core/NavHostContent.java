/*
 * Destination content for a navigation entry that shows the lock route. Each composition builds
 * four navigation callbacks bound to the shared NavHostController, or reuses them from the
 * composer's remembered slots, and passes them to LockScreenKt.LockRoute. The four remember steps
 * sit inside one replaceable group. They must run in the same order on every pass, since each
 * rememberedValue call reads the next slot.
 */
package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.core.ComposeUtils;
import app.sellarel.ui.LockScreenKt;
import kotlin.Unit;

public final class NavHostContent implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;

    public NavHostContent(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object object, Object childNavBackStackEntry, Object composer, Object number) {
        Composer composer2 = (Composer) composer;
        ComposeUtils.validateAnimatedEntry((Number) number, (AnimatedContentScope) object, "$this$composable", (NavBackStackEntry) childNavBackStackEntry, "");
        composer2.startReplaceableGroup(1946073381);
        NavHostController navController = this.navController;
        // A new NavActionRunner is built only when the controller instance differs from the last
        // pass or the slot is still empty. Otherwise LockRoute gets the same stored callback
        // across recompositions.
        boolean changed = composer2.changed(navController);
        Object runner = composer2.rememberedValue();
        if (changed || runner == Composer.Companion.getEmpty()) {
            runner = new NavActionRunner(navController, 8);
            composer2.updateRememberedValue(runner);
        }

        // The boolean result decides whether to rebuild the next remembered callback, in the same
        // way changed does above.
        boolean callbackChanged = ComposeUtils.rememberController(composer2, 1946078970, navController);
        Object callback = composer2.rememberedValue();
        if (callbackChanged || callback == Composer.Companion.getEmpty()) {
            callback = new NavCallbackAction(navController, 7);
            composer2.updateRememberedValue(callback);
        }

        boolean secondRunnerChanged = ComposeUtils.rememberController(composer2, 1946089134, navController);
        Object secondRunner = composer2.rememberedValue();
        if (secondRunnerChanged || secondRunner == Composer.Companion.getEmpty()) {
            secondRunner = new NavActionRunner(navController, 9);
            composer2.updateRememberedValue(secondRunner);
        }

        boolean secondCallbackChanged = ComposeUtils.rememberController(composer2, 1946094879, navController);
        Object secondCallback = composer2.rememberedValue();
        if (secondCallbackChanged || secondCallback == Composer.Companion.getEmpty()) {
            secondCallback = new NavCallbackAction(navController, 8);
            composer2.updateRememberedValue(secondCallback);
        }

        // Closes the group opened above. Start and end must pair, or the composer's slot table
        // goes out of step.
        composer2.endReplaceableGroup();
        // Runners are cast to Function0 and callbacks to Function1. Default mask 16 is bit 4, so
        // the fifth argument, passed as null, takes its default.
        LockScreenKt.LockRoute((kotlin.jvm.functions.Function0) runner, (kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function0) secondRunner, (kotlin.jvm.functions.Function1) secondCallback, null, composer2, 0, 16);
        return Unit.INSTANCE;
    }
}
