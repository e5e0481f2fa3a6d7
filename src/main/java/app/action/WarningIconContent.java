package app.action;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Warning icon content with no state, used through INSTANCE only.
 */
public final class WarningIconContent implements u7.e {
    public static final WarningIconContent INSTANCE = new WarningIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.s() holds, only composer.u() runs and
        // the icon is not emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(WarningKt.a(), WarningKt.a().a, null, 0L, composer, 0, 12);
        }
        return g7.p_2.a;
    }
}
