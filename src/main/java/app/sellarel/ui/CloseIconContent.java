/*
 * Shared stateless composable lambda that draws the filled close icon in white, passing the
 * vector's own name as the second argument to JavaComposeBridge.icon.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        // When bits 0 and 1 of i equal 2 and the composer is skipping, the group is skipped and
        // the icon is not redrawn.
        if ((((Number) i).intValue() & 3) == 2 && c2.getSkipping()) {
            c2.skipToGroupEnd();
        } else {
            // 0xFFFFFFFF is opaque white in ARGB form.
            JavaComposeBridge.icon(CloseKt.getClose(Icons.Filled.INSTANCE), CloseKt.getClose(Icons.Filled.INSTANCE).getName(), null, ColorKt.Color(0xFFFFFFFFL), c2, 3072, 4);
        }
        return Unit.INSTANCE;
    }
}
