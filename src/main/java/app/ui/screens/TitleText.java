/*
 * Composable body for the top bar title. TopBarLambdas wraps its single instance as topBarLambda,
 * which TopBarContent passes to topAppBar.
 */
package app.ui.screens;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

/**
 * Shared title text that shows one string resource in FontWeight.Bold.
 */
public final class TitleText implements Function2 {

    public static final TitleText instance = new TitleText();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skipped when changed is 2 and the composer permits it.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The weight is the sixth argument; the other style arguments are null or zero.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951999, composer, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}
