/*
 * Draws the filled Material warning icon through JavaComposeBridge.icon, as a shared singleton
 * content function. ButtonLambdaHolder.warningIconButtonLambda wraps it.
 */
package app.action;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningIconContent implements Function2 {
    public static final WarningIconContent INSTANCE = new WarningIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.getSkipping() holds, only composer.skipToGroupEnd() runs and
        // the icon is not emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The vector's own name is passed as the second argument, so that text comes from the
            // icon definition rather than a string resource.
            JavaComposeBridge.icon(WarningKt.getWarning(Icons.Filled.INSTANCE), WarningKt.getWarning(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
