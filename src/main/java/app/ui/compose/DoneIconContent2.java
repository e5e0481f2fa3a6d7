package app.ui.compose;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Shared singleton; ComposableSlots.thirdLambda wraps this instance.
 */
public final class DoneIconContent2 implements u7.e {
    public static final DoneIconContent2 instance = new DoneIconContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws the Done icon unless the low two flag bits equal 2 and composer.s() is true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            IconKt.b(DoneKt.a(), DoneKt.a().a, null, 0L, composer, 0, 12);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
