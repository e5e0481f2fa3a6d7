/*
 * Text content that looks up string resource 2131952192 and passes it in bold, with the color
 * fixed at construction, to JavaComposeBridge.text. The style slot is null and other options stay
 * at zero, null or false.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.compose.JavaComposeBridge;

public final class TextColorLabelContent implements Function2 {
    public final long textColor;

    public TextColorLabelContent(long textColor) {
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources_androidKt.stringResource(2131952192, composer, 0);
            FontWeight weight = FontWeight.Companion.getBold();
            long color = textColor;
            // Apart from the resource id, the call is identical to TitleTextContent's, including
            // 196608 and 131034.
            JavaComposeBridge.text(label, null, color, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        }

        return Unit.INSTANCE;
    }
}
