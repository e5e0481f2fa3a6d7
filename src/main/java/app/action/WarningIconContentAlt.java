package app.action;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Same body as WarningIconContent. ButtonLambdaHolder wraps each one under its own key, so editing
 * one leaves the other unchanged.
 */
public final class WarningIconContentAlt implements u7.e {
    public static final WarningIconContentAlt INSTANCE = new WarningIconContentAlt();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(WarningKt.a(), WarningKt.a().a, null, 0L, composer, 0, 12);
        }
        return g7.p_2.a;
    }
}
