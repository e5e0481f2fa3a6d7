/*
 * Icon content with no state that passes the filled Close vector and its name to
 * JavaComposeBridge.icon; its shared instance backs ComposableSingletons.closeIcon.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent instance = new CloseIconContent();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The vector is fetched twice, once as the image and once for its name, and the
            // arguments after it match AddIconContent2.
            JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
