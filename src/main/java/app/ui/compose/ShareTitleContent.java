/*
 * Shows a bold line of text from a fixed string resource as a stateless composable body with one
 * shared instance. It skips when the low two bits of the flags are 2 and the composer allows it.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class ShareTitleContent implements Function2 {
    public static final ShareTitleContent instance = new ShareTitleContent();
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources_androidKt.stringResource(2131952202, composer, 0);
            // Unlike the other label classes, it passes null as the style, so no typography style
            // is supplied here.
            JavaComposeBridge.text(label, null, 0L, 0L, null, FontWeight.Companion.getBold(),
                null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 196608, 0, 131038);
        }
        return Unit.INSTANCE;
    }
}
