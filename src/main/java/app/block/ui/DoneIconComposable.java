package app.block.ui;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import app.functions.Function2;
import app.util3.Unit;

/**
 * Stateless singleton that draws the filled Done icon. ComposableSingletons wraps it as
 * lambdaEight.
 */
public final class DoneIconComposable implements Function2 {
    public static final DoneIconComposable INSTANCE = new DoneIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 together with composer.s() take the branch that draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(DoneKt.a(), DoneKt.a().a, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
