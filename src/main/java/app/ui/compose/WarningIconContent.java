/*
 * Composable content that draws the filled Warning icon with the vector's name as content
 * description; it holds no fields, so one static instance can serve every use.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class WarningIconContent implements kotlin.jvm.functions.Function2 {
    public static final WarningIconContent instance = new WarningIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(WarningKt.getWarning(Icons.Filled.INSTANCE), WarningKt.getWarning(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        } else {
            // Skipping leaves the icon from the previous composition unchanged.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
