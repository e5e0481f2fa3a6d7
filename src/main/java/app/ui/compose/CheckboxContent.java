/*
 * Composable content that draws one Material 3 checkbox showing a fixed checked and enabled state,
 * tinted with colors that the shared bridge derives from a single fixed color value.
 */
package app.ui.compose;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.JavaComposeBridge;

public final class CheckboxContent implements kotlin.jvm.functions.Function2 {
    public final boolean checked;
    public final boolean enabled;

    public CheckboxContent(boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            CheckboxColors checkboxColors = JavaComposeBridge.checkboxColors(ColorKt.Color(4278891231L), composer, 0);
            boolean checked = this.checked;
            // The change callback is null, so the checkbox has no toggle handler of its own; the
            // shown state only changes when a new instance with another checked value is built.
            CheckboxKt.Checkbox(checked, null, null, this.enabled, checkboxColors, null, composer, 48, 36);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
