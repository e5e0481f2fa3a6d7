/*
 * Draws the filled done icon through one shared instance, passing the icon's own name as its
 * description.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class DoneIcon implements Function2 {

    public static final DoneIcon instance = new DoneIcon();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changed equal 2 and the composer reports skipping;
        // any other mask redraws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(DoneKt.getDone(Icons.Filled.INSTANCE), DoneKt.getDone(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
