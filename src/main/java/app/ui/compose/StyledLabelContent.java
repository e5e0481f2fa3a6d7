/*
 * Text content that looks up string resource 2131952187 and passes it in bold to
 * JavaComposeBridge.text, with the color and TextStyle fixed at construction.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.compose.JavaComposeBridge;

public final class StyledLabelContent implements Function2 {
    public final TextStyle style;

    public final long color;

    /**
     * The parameter order is color then style, the reverse of the field declarations.
     */
    public StyledLabelContent(long color, TextStyle style) {
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String label = StringResources_androidKt.stringResource(2131952187, composer, 0);
            FontWeight weight = FontWeight.Companion.getBold();
            long textColor = color;
            TextStyle textStyle = style;
            int defaults = 196608;
            // The style goes in the slot that TextColorLabelContent and TitleTextContent fill with
            // null, and the last int here is 65498 where those pass 131034. Other arguments stay
            // at zero, null or false.
            JavaComposeBridge.text(label, null, textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, defaults, 0, 65498);
        }

        return Unit.INSTANCE;
    }
}
