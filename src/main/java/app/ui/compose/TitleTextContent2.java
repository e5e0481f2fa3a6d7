/*
 * Draws a fixed string resource as bold text in the color given at construction.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class TitleTextContent2 implements Function2 {
    /**
     * Packed Compose color value, passed as the text color on every run.
     */
    public final long color;

    public TitleTextContent2(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The resource is looked up through the composer, so the text follows the current
            // configuration's language.
            String text = StringResources_androidKt.stringResource(2131952188, composer, 0);
            // Passes 196608 and 131034 where the plain text calls in this package pass 0 and
            // 131070, along with the explicit color and bold weight.
            JavaComposeBridge.text(text, null, color, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        }

        return Unit.INSTANCE;
    }
}
