/*
 * Singleton composable body that, unless the composition may skip it, draws the filled Done icon
 * via JavaComposeBridge.icon.
 */
package app.block.ui;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class DoneIconComposable implements Function2 {
    /**
     * Wrapped once as lambdaEight in ComposableSingletons.
     */
    public static final DoneIconComposable INSTANCE = new DoneIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 together with composer.getSkipping() take the branch that draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Done icon's getName() is reused as its description instead of a separate string.
            JavaComposeBridge.icon(DoneKt.getDone(Icons.Filled.INSTANCE), DoneKt.getDone(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
