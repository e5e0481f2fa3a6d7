package app.usage.ui;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * Singleton that renders the filled Warning icon. Work is skipped when the composer reports
 * nothing changed.
 */
public final class WarningIconContent implements u7.e {
    public static final WarningIconContent instance = new WarningIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            IconKt.b(WarningKt.a(), WarningKt.a().a, null, 0L, composer, 0, 12);
        }
        return g7.p_2.a;
    }
}
