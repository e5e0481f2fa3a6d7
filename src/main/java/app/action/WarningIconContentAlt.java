/*
 * Draws the same filled warning icon as WarningIconContent, as a separate singleton that
 * ButtonLambdaHolder.warningIconLambda wraps.
 */
package app.action;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WarningIconContentAlt implements Function2 {
    public static final WarningIconContentAlt INSTANCE = new WarningIconContentAlt();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low flag bits equal 2 and the composer is skipping, the body is skipped and the
        // icon already emitted stays. Otherwise the icon is drawn with its vector name as the
        // second argument.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(WarningKt.getWarning(Icons.Filled.INSTANCE), WarningKt.getWarning(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
