/*
 * Shows one string resource as a full-width text label and skips recomposition when nothing has
 * changed. A single shared instance is wrapped by ComposableLambdas.
 */
package app.usage.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelComposable implements Function2 {
    public static final TextLabelComposable instance = new TextLabelComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fraction of 1.0f makes the label span the full available width.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            String label = StringResources_androidKt.stringResource(2131951793, composer, 0);
            // Only the label, the width modifier and one numeric argument are set; all other text
            // parameters are passed as null or zero.
            JavaComposeBridge.text(label, modifier, 0L, 0L, null, null, null, 0L, null, 3, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        }
        return Unit.INSTANCE;
    }
}
