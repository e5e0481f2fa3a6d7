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
 * Keeps no state, so one shared instance serves every use.
 */
public final class AppListTitleContent implements Function2 {
    public static final AppListTitleContent instance = new AppListTitleContent();

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The text is emitted unless the low two flag bits equal 2 and composer.s() holds. For
        // example, flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            TextKt.b(StringResources_androidKt.a(R.string.title_app_list, composer), PaddingKt.i(Modifier.Companion.a, 0.0f, 0.0f, 0.0f, 8, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.labelSmallMedium, composer, 48, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
