/*
 * Draws the filled Check icon, tinted with the color fixed at construction, so each distinct tint
 * needs its own instance.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class CheckIconContent implements Function2 {
    /**
     * Packed color value, handed unchanged to the icon call as its tint.
     */
    public final long tint;

    public CheckIconContent(long color) {
        tint = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        // The body is skipped only when the low two bits equal 2 and composer.getSkipping() is true.
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageVector icon = CheckKt.getCheck(Icons.Filled.INSTANCE);
            // The second argument is read from the CheckCircle vector even though the Check vector
            // is drawn. The untinted icons pass 0 and 12 as the last two values, while this call
            // passes 3072 and 4 together with the tint.
            JavaComposeBridge.icon(icon, CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE).getName(), null, tint, composer, 3072, 4);
        }

        return Unit.INSTANCE;
    }
}
