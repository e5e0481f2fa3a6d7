package app.core;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
import app.sellarel.ui.LockScreenKt;
import kotlin.Unit;

public final class NavHostContent implements u7.g_2 {
    public final NavHostController navController;

    public NavHostContent(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object h(Object object, Object childNavBackStackEntry, Object composer, Object number) {
        Composer composer2 = (Composer) composer;
        ComposeUtils.validateAnimatedEntry((Number) number, (AnimatedContentScope) object, "$this$composable", (NavBackStackEntry) childNavBackStackEntry, "");
        composer2.e(1946073381);
        NavHostController navController = this.navController;
        boolean changed = composer2.I(navController);
        Object runner = composer2.f();
        if (changed || runner == Composer.Companion.a) {
            runner = new NavActionRunner(navController, 8);
            composer2.C(runner);
        }

        boolean callbackChanged = ComposeUtils.rememberController(composer2, 1946078970, navController);
        Object callback = composer2.f();
        if (callbackChanged || callback == Composer.Companion.a) {
            callback = new NavCallbackAction(navController, 7);
            composer2.C(callback);
        }

        boolean secondRunnerChanged = ComposeUtils.rememberController(composer2, 1946089134, navController);
        Object secondRunner = composer2.f();
        if (secondRunnerChanged || secondRunner == Composer.Companion.a) {
            secondRunner = new NavActionRunner(navController, 9);
            composer2.C(secondRunner);
        }

        boolean secondCallbackChanged = ComposeUtils.rememberController(composer2, 1946094879, navController);
        Object secondCallback = composer2.f();
        if (secondCallbackChanged || secondCallback == Composer.Companion.a) {
            secondCallback = new NavCallbackAction(navController, 8);
            composer2.C(secondCallback);
        }

        composer2.G();
        LockScreenKt.LockRoute((u7.a_2) runner, (u7.c_2) callback, (u7.a_2) secondRunner, (u7.c_2) secondCallback, null, composer2, 0);
        return Unit.INSTANCE;
    }
}
