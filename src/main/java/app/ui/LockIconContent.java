package app.ui;

import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

/**
 * Holds no state, so INSTANCE is shared. The outlined Lock icon is drawn unless the low flag bits
 * equal 2 and composer.getSkipping() is true.
 */
public final class LockIconContent implements kotlin.jvm.functions.Function2 {
    public static final LockIconContent INSTANCE = new LockIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(LockKt.getLock(Icons.Outlined.INSTANCE), LockKt.getLock(Icons.Outlined.INSTANCE).getName(), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
