/*
 * Composable content that shows SellaRelScreen with two one-argument navigation callbacks bound to
 * the NavHostController. Both callbacks are remembered in one replaceable group and rebuilt only
 * when the controller changes. The whole body is skipped when the composer reports no changed
 * inputs.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.core.ComposeUtils;
import app.sellarel.ui.SellaRelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationBarContent implements Function2 {
    public final NavHostController navController;

    public NavigationBarContent(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        Composer composer2 = (Composer) composer;
        if ((((Number) number).intValue() & 3) != 2 || !composer2.getSkipping()) {
            composer2.startReplaceableGroup(-1860058425);
            NavHostController navController = this.navController;
            boolean changed = composer2.changed(navController);
            Object callback = composer2.rememberedValue();
            // Built only on first composition or when a different controller arrives. Otherwise
            // the stored instance is reused, so the screen sees a stable lambda.
            if (changed || callback == Composer.Companion.getEmpty()) {
                callback = new NavCallbackAction(navController, 12);
                composer2.updateRememberedValue(callback);
            }

            boolean secondCallbackChanged = ComposeUtils.rememberController(composer2, -1860046613, navController);
            Object secondCallback = composer2.rememberedValue();
            if (secondCallbackChanged || secondCallback == Composer.Companion.getEmpty()) {
                secondCallback = new NavCallbackAction(navController, 13);
                composer2.updateRememberedValue(secondCallback);
            }

            composer2.endReplaceableGroup();
            // Default mask 4 is bit 2, so the third argument, passed as null, takes its default.
            SellaRelKt.SellaRelScreen((kotlin.jvm.functions.Function1) callback, (kotlin.jvm.functions.Function1) secondCallback, null, composer2, 0, 4);
        } else {
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
