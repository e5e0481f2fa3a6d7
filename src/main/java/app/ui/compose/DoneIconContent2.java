/*
 * Composable content that draws the filled Done icon, labelled with the vector's own name; the
 * shared static instance is the one wrapped by ComposableSlots.thirdLambda.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class DoneIconContent2 implements kotlin.jvm.functions.Function2 {
    public static final DoneIconContent2 instance = new DoneIconContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws the Done icon unless the low two flag bits equal 2 and composer.getSkipping() is true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(DoneKt.getDone(Icons.Filled.INSTANCE), DoneKt.getDone(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        } else {
            // Skipping leaves the previously drawn icon as it was; no state is held, so nothing
            // else needs updating.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
