/*
 * Draws the filled Cancel icon through JavaComposeBridge.icon, passing the vector's own name as
 * the second argument, when invoked with a Composer and a flags number; the shared instance can go
 * wherever such a two-argument content lambda is expected.
 */
package app.ui.compose2;

import androidx.compose.material.icons.filled.CancelKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class CancelIconLambda implements kotlin.jvm.functions.Function2 {
    public static final CancelIconLambda instance = new CancelIconLambda();

    public CancelIconLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Example: flags 6 give 6 & 3 = 2, so a skipping composer jumps to the group end, while
        // flags 0 give 0 and the icon is drawn.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(CancelKt.getCancel(Icons.Filled.INSTANCE), CancelKt.getCancel(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
