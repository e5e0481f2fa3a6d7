/*
 * Draws a 16-unit filled Add icon as a composable body that the Compose runtime calls with a
 * Composer and an integer flags value. One shared instance either skips or emits the icon through
 * JavaComposeBridge.icon.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

// 用于AddIcon的拟合Lambda
public final class AddIconContent implements Function2 {
    /**
     * Holds no state, so one shared object serves every caller, including
     * ComposableLambdaCache.lambda13.
     */
    public static final AddIconContent instance = new AddIconContent();
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips only when the low two bits of the flags are exactly 2 and the composer allows
        // skipping. Flags 6 (binary 110) mask to 2 and may skip; flags 3 mask to 3 and always
        // draw.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 16);
            // AddKt.getAdd() is called twice, and both the icon and the second argument come from it.
            JavaComposeBridge.icon(AddKt.getAdd(Icons.Filled.INSTANCE), AddKt.getAdd(Icons.Filled.INSTANCE).getName(), modifier, 0L, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
