/*
 * Composable content, shared as a single instance, that emits the filled alarm icon through
 * JavaComposeBridge.icon. The icon's own name is used as its description, and the modifier and
 * tint are left at null and 0.
 */
package app.usage.ui;

import androidx.compose.material.icons.filled.AlarmKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlarmIconContent implements Function2 {
    public static final AlarmIconContent instance = new AlarmIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changed are 2 and the composer allows skipping. For
        // example, changed 6 gives 6 & 3 = 2 and can skip, while changed 1 always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(AlarmKt.getAlarm(Icons.Filled.INSTANCE), AlarmKt.getAlarm(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
