package app.ui.compose;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.util3.Unit;
import u7.Function2;

/**
 * Stateless, so one shared instance is reused wherever it is wrapped.
 */
public final class PendingIconContent2 implements Function2 {
    public static final PendingIconContent2 instance = new PendingIconContent2();

    public PendingIconContent2() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            ImageVector icon = PendingKt.a();
            // The vector is fetched twice: once as the icon, and once to read its field a.
            IconKt.b(icon, PendingKt.a().a, null, 0L, composer, 0, 12);
        }

        return Unit.a;
    }
}
