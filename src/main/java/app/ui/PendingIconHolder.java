package app.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Same body as PendingIconContent2. A change to one must be copied to the other, or the two
 * Pending icons will differ.
 */
public final class PendingIconHolder implements u7.e {
    public static final PendingIconHolder INSTANCE = new PendingIconHolder();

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
