/*
 * Draws the filled ChevronRight icon through one shared instance. ListLambdas wraps it as
 * buttonContent, so that slot shows a chevron.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class ChevronRightIconB implements Function2 {
    /**
     * The class has no fields, so this one object can serve every composition that uses it.
     */
    public static final ChevronRightIconB instance = new ChevronRightIconB();

    public ChevronRightIconB() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        // When the low bits equal 2 and the composer is skipping, the previous chevron stays. Any
        // other combination draws it again.
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE);
            // ChevronRightKt.getChevronRight() is called twice: once for the vector, and once to read its field
            // a.
            JavaComposeBridge.icon(icon, ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
