package app.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Holds no state, so the single INSTANCE is shared. The Pending icon is drawn unless the low flag
 * bits equal 2 and composer.s() is true.
 */
public final class PendingIconContent2 implements u7.e {
    public static final PendingIconContent2 INSTANCE = new PendingIconContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            IconKt.b(PendingKt.a(), PendingKt.a().a, null, 0L, composer, 0, 12);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
