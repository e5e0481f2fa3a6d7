package app.sellarel.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.functions.Function2;
import app.theme.AppTypography;
import app.util3.Unit;

/**
 * Stateless, so one shared instance is used. AppListComposables.contentI wraps it.
 */
public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent instance = new PlaceholderContent();

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With the low two bits equal to 2 and composer.s() true, nothing is drawn on this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            TextKt.b(StringResources_androidKt.a(R.string.schedule_set_all_message, composer), PaddingKt.i(Modifier.Companion.a, 0.0f, 8, 0.0f, 12, 5), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.labelMediumMedium, composer, 0, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
