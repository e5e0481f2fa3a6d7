/*
 * Composable body that shows the auto-mirrored back arrow, or skips its group when nothing
 * changed.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackArrowIconComposable implements Function2 {
    /**
     * Single shared instance, so every lambda that wraps it uses the same object.
     */
    public static final BackArrowIconComposable instance = new BackArrowIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 while the composer is skipping means no input changed, so the
        // group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes the ArrowBack vector and that vector's name to JavaComposeBridge.icon, with
            // no modifier.
            JavaComposeBridge.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
