/*
 * Icon content with no state that passes the filled Add vector and that vector's name to
 * JavaComposeBridge.icon with tint 0L; its shared instance is wrapped by
 * SharedComposables.addIcon.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class AddIconContent2 implements Function2 {
    public static final AddIconContent2 instance = new AddIconContent2();

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // Example: changed = 2 with a skipping composer lands here, while changed = 0 or 3
            // always emits the icon.
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(AddKt.getAdd(Icons.Filled.INSTANCE), AddKt.getAdd(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }

        return Unit.INSTANCE;
    }
}
