/*
 * Composable body that builds a topAppBar. Its title is TopBarLambdas.topBarLambda, which wraps
 * TitleText, and TopBarLambdas in turn wraps this instance as topBarActionsLambda.
 */
package app.ui.screens;

import app.compose.JavaComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Plain top app bar that supplies only the shared title and colours built from Color.Blue.
 */
public final class TopBarContent implements Function2 {

    public static final TopBarContent instance = new TopBarContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // topAppBarColors is called inside this call with a fixed colour value, so the colours
            // are requested again on every pass that is not skipped.
            JavaComposeBridge.topAppBar((kotlin.jvm.functions.Function2) TopBarLambdas.topBarLambda, null, null, null, null, JavaComposeBridge.topAppBarColors(ColorKt.Color(4278190335L), composer, 0), null, composer, 6, 94);
        }
        return Unit.INSTANCE;
    }
}
