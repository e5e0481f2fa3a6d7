package app.ui.compose;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.functions.Function2;
import app.util3.Unit;

/**
 * Stateless singleton that draws the auto-mirrored back arrow, which flips in right-to-left
 * layouts. The shared instance relies on having no fields.
 */
public final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(ArrowBackKt.a(), ArrowBackKt.a().a, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
