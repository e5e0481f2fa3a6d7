/*
 * Draws the filled Close icon as composable content from one shared stateless instance, and skips
 * the draw when Compose reports that nothing changed.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class CardIconLambda implements Function2 {
    public static final CardIconLambda instance = new CardIconLambda();

    public CardIconLambda() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        // A change value of 6 gives 6 & 3 = 2, so the draw is skipped if the composer allows it. A
        // value of 7 gives 3, so the icon is always drawn again.
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = CloseKt.getClose(Icons.Filled.INSTANCE);
            JavaComposeBridge.icon(icon, CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
