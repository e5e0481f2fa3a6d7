/*
 * Shows a bold line of text read from a fixed string resource, styled with the theme's titleMedium
 * typography. It is a stateless composable body used through one shared instance, which
 * ComposableLambdaCache.lambda12 wraps.
 */
package app.ui.compose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class ResourceLabelContent implements Function2 {
    public static final ResourceLabelContent instance = new ResourceLabelContent();
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skips only when the low two bits are 2, as with flags 2 or 6, and the composer reports
        // it may skip. Flags 1 mask to 1 and always draw.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources_androidKt.stringResource(2131951656, composer, 0);
            // The style used is the typography's titleMedium entry.
            TextStyle titleSmall = MaterialTheme.INSTANCE.getTypography(composer, 0).getTitleMedium();
            // Only the label, the bold weight and the style are supplied; the other arguments are
            // null, zero or false.
            JavaComposeBridge.text(label, null, 0L, 0L, null, FontWeight.Companion.getBold(),
                null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleSmall, composer, 196608, 0, 65502);
        }
        return Unit.INSTANCE;
    }
}
