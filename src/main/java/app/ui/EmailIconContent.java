package app.ui;

import androidx.compose.material.icons.outlined.EmailKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Holds no state, so INSTANCE is shared. The outlined Email icon is drawn unless the low flag bits
 * equal 2 and composer.s() is true.
 */
public final class EmailIconContent implements u7.e {
    public static final EmailIconContent INSTANCE = new EmailIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            IconKt.b(EmailKt.a(), EmailKt.a().a, null, 0L, composer, 0, 12);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
