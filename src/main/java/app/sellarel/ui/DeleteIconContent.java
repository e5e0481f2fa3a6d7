/*
 * Composable body that draws the outlined DeleteSweep material icon, using the icon's own name as
 * its content description, unless the flag test lets the pass be skipped.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.outlined.DeleteSweepKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class DeleteIconContent implements Function2 {
    public static final DeleteIconContent instance = new DeleteIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // null fills the modifier position here, unlike NotificationIconContent, which passes
            // a sized modifier to its icon.
            JavaComposeBridge.icon(DeleteSweepKt.getDeleteSweep(Icons.Outlined.INSTANCE), DeleteSweepKt.getDeleteSweep(Icons.Outlined.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
