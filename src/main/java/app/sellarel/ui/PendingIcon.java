/*
 * Shared stateless composable content, reached through INSTANCE, that draws the filled pending
 * icon and uses the icon's own name as its content description.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class PendingIcon implements Function2 {
    public static final PendingIcon INSTANCE = new PendingIcon();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips when the low two bits of the changed flags equal 2 and the composer permits it,
        // keeping the earlier output.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(PendingKt.getPending(Icons.Filled.INSTANCE), PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
