/*
 * Composable body that shows the app list title string from resources as a padded label in the
 * labelSmallMedium style, or skips it on passes the flag test allows.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import app.theme.AppTypography;
import kotlin.Unit;
import app.compose.JavaComposeBridge;
import com.fenvarex.appdetox.qualitytime.R;

public final class AppListTitleContent implements Function2 {
    public static final AppListTitleContent instance = new AppListTitleContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The text is emitted unless the low two flag bits equal 2 and composer.getSkipping() holds. For
        // example, flags 6 give 6 & 3 = 2.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The text is resolved through stringResource on every non-skipped pass.
            // AppListComposables wraps the shared instance as contentH, so every use shows the
            // same title.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.title_app_list, composer, 0), JavaComposeBridge.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelSmallMedium(), composer, 48, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
