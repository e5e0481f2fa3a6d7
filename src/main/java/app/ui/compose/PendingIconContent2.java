/*
 * Draws the filled Pending icon from one shared stateless instance, which ListLambdas wraps as
 * dragHandleContent.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class PendingIconContent2 implements Function2 {
    public static final PendingIconContent2 instance = new PendingIconContent2();

    public PendingIconContent2() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        // A masked change value of 2 with a skipping composer keeps the last icon. Otherwise the
        // icon call runs again.
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = PendingKt.getPending(Icons.Filled.INSTANCE);
            // The icon's own name comes from a second lookup of the same vector and is passed as
            // the second argument.
            JavaComposeBridge.icon(icon, PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
