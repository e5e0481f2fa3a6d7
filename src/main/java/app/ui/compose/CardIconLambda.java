package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.util3.Unit;
import u7.Function2;

/**
 * Stateless, so one shared instance serves every wrapper that uses it.
 */
public final class CardIconLambda implements Function2 {
    public static final CardIconLambda instance = new CardIconLambda();

    public CardIconLambda() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // ChevronRightKt-style pattern: the vector is fetched here, and its field a is read
            // again for the second argument.
            ImageVector icon = CloseKt.a();
            IconKt.b(icon, CloseKt.a().a, null, 0L, composer, 0, 12);
        }

        return Unit.a;
    }
}
