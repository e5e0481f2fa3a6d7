/*
 * Composable content, shared as one instance and wrapped by ComposeLambdaHolder.warningIconLambda.
 * It emits the filled warning icon with the icon's own name as its description, leaving the
 * modifier and tint at null and 0.
 */
package app.usage.ui;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningIconContent implements Function2 {
    public static final WarningIconContent instance = new WarningIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping, as
        // with changed 2 or 6.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(WarningKt.getWarning(Icons.Filled.INSTANCE), WarningKt.getWarning(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
