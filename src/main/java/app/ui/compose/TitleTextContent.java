/*
 * Text content that looks up string resource 2131952185 and passes it in bold, with the color
 * fixed at construction, to JavaComposeBridge.text. It leaves style null and other options at
 * zero, null or false.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.compose.JavaComposeBridge;

public final class TitleTextContent implements Function2 {
    public final long color;

    public TitleTextContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String title = StringResources_androidKt.stringResource(2131952185, composer, 0);
            FontWeight weight = FontWeight.Companion.getBold();
            long textColor = color;
            // Same arguments as TextColorLabelContent except the resource id, and 196608
            // accompanies bold weight as in the other bold labels.
            JavaComposeBridge.text(title, null, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        }

        return Unit.INSTANCE;
    }
}
