package app.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

/**
 * Holds no state, so the single INSTANCE is shared. The Pending icon is drawn unless the low flag
 * bits equal 2 and composer.getSkipping() is true.
 */
public final class PendingIconContent2 implements kotlin.jvm.functions.Function2 {
    public static final PendingIconContent2 INSTANCE = new PendingIconContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(PendingKt.getPending(Icons.Filled.INSTANCE), PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
