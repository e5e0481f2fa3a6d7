/*
 * Stateless composable content that draws the filled Pending icon through JavaComposeBridge.icon,
 * passing the icon's own name as the second argument.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class PendingIconContent3 implements Function2 {
    /**
     * Shared singleton; ComposeLambdaCache2 wraps this same instance.
     */
    public static final PendingIconContent3 INSTANCE = new PendingIconContent3();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the icon
        // is not emitted again.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(PendingKt.getPending(Icons.Filled.INSTANCE), PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
