package app.ui.screens;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Plain top app bar that supplies only the shared title and colours built from Color.h.
 */
public final class TopBarContent implements Function2 {

    public static final TopBarContent instance = new TopBarContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Mask 94 sets bits 1 to 4 and 6, so only the title and colours, bits 0 and 5, are
            // supplied.
            AppBarKt.d(TopBarLambdas.topBarLambda, null, null, null, null, TopAppBarDefaults.e(Color.h, composer), null, composer, 6, 94);
        }
        return Unit.INSTANCE;
    }
}
