package app.ui.compose;

import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Singleton that draws the same icon as ChevronRightIconContent.
 */
public final class ChevronIconContent implements u7.e {
    public static final ChevronIconContent instance = new ChevronIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.s() is true, only composer.u() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            IconKt.b(ChevronRightKt.a(), ChevronRightKt.a().a, null, 0L, composer, 0, 12);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
