/*
 * Draws the filled Pending icon in a composable slot and uses the vector's own name as its content
 * description, through one shared instance.
 */
package app.action;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class PendingIconContent implements Function2 {
    /**
     * Holds no state, so this single instance can be handed to every caller.
     */
    public static final PendingIconContent instance = new PendingIconContent();

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // changed must be a Number; only its low two bits matter for the check below.
        int i = ((Number) changed).intValue();
        // When the low two bits of changed equal 2 and composer.getSkipping() is true, it calls composer.skipToGroupEnd()
        // and draws nothing.
        if ((i & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ImageVector vector = PendingKt.getPending(Icons.Filled.INSTANCE);
        // The vector is looked up a second time only to read its name, which becomes the content
        // description.
        String contentDescription = PendingKt.getPending(Icons.Filled.INSTANCE).getName();
        JavaComposeBridge.icon(vector, contentDescription, null, 0L, composer, 0, 12);
        return Unit.INSTANCE;
    }
}
