package app.ui.compose;

import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.util3.Unit;
import u7.Function2;

/**
 * Stateless, so the single instance is shared by every wrapper that refers to it.
 */
public final class ChevronRightIconB implements Function2 {
    public static final ChevronRightIconB instance = new ChevronRightIconB();

    public ChevronRightIconB() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            ImageVector icon = ChevronRightKt.a();
            // ChevronRightKt.a() is called twice: once for the vector, and once to read its field
            // a.
            IconKt.b(icon, ChevronRightKt.a().a, null, 0L, composer, 0, 12);
        }

        return Unit.a;
    }
}
