/*
 * Draws the filled Pending icon, passing the icon's name as the second argument to
 * JavaComposeBridge.icon. The class holds no state, so the single INSTANCE is shared.
 */
package app.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class PendingIconHolder implements kotlin.jvm.functions.Function2 {
    public static final PendingIconHolder INSTANCE = new PendingIconHolder();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped only when the low two bits of the flags equal 2 and
        // composer.getSkipping() is true. In that case just composer.skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(PendingKt.getPending(Icons.Filled.INSTANCE), PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
