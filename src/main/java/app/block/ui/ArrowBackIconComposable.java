package app.block.ui;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.functions.Function2;
import app.util3.Unit;

/**
 * Stateless singleton that draws the auto-mirrored Back arrow icon. ComposableSingletons wraps it
 * as lambdaSix.
 */
public final class ArrowBackIconComposable implements Function2 {
    public static final ArrowBackIconComposable INSTANCE = new ArrowBackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 together with composer.s() take the branch that draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(ArrowBackKt.a(), ArrowBackKt.a().a, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
