/*
 * Composable body that draws the filled Done icon, or skips its group when inputs did not change.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoneIconComposable implements Function2 {
    /**
     * Shared instance that every wrapping lambda reuses.
     */
    public static final DoneIconComposable instance = new DoneIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits of the flags are 2 and the composer reports skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(DoneKt.getDone(Icons.Filled.INSTANCE), DoneKt.getDone(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
