package app.usage.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Singleton composable that draws a single string-resource label.
 */
public final class TextLabelComposable implements u7.e {
    public static final TextLabelComposable instance = new TextLabelComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as other composables: unchanged arguments plus a skippable composer means
        // no redraw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // The modifier takes the full available width, fraction 1.0.
            Modifier modifier = SizeKt.e(Modifier.Companion.a, 1.0f);
            String label = StringResources_androidKt.a(2131951793, composer);
            TextKt.b(label, modifier, 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556);
        }
        return g7.p_2.a;
    }
}
