package app.core;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.compose.ComposeUtils;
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
        if ((((Number) number).intValue() & 3) != 2 || !composer2.s()) {
            composer2.e(-1860058425);
            NavHostController navController = this.navController;
            boolean changed = composer2.I(navController);
            Object callback = composer2.f();
            if (changed || callback == Composer.Companion.a) {
                callback = new NavCallbackAction(navController, 12);
                composer2.C(callback);
            }

            boolean secondCallbackChanged = ComposeUtils.rememberController(composer2, -1860046613, navController);
            Object secondCallback = composer2.f();
            if (secondCallbackChanged || secondCallback == Composer.Companion.a) {
                secondCallback = new NavCallbackAction(navController, 13);
                composer2.C(secondCallback);
            }

            composer2.G();
            SellaRelKt.SellaRelScreen((u7.c_2) callback, (u7.c_2) secondCallback, null, composer2, 0);
        } else {
            composer2.u();
        }

        return Unit.INSTANCE;
    }
}
