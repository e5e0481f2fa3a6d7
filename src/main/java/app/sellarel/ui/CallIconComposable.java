/*
 * Composable body that draws the filled Call icon at size 40, or skips its group when inputs are
 * unchanged.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallIconComposable implements Function2 {
    /**
     * One shared instance, reused by every lambda that wraps it.
     */
    public static final CallIconComposable instance = new CallIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits of the changed flags equal 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Size 40 is applied on top of Modifier.Companion and passed to the icon call below.
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 40);
            JavaComposeBridge.icon(CallKt.getCall(Icons.Filled.INSTANCE), CallKt.getCall(Icons.Filled.INSTANCE).getName(), modifier, 0L, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
