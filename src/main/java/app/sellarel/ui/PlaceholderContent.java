/*
 * Composable body that shows the schedule_set_all_message string, padded, in the labelMediumMedium
 * style, or draws nothing on a skippable pass.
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

public final class PlaceholderContent implements Function2 {
    public static final PlaceholderContent instance = new PlaceholderContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // With the low two bits equal to 2 and composer.getSkipping() true, nothing is drawn on this pass.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // AppListComposables wraps the shared instance as contentI, so every use shows the
            // same resource text, looked up through stringResource on each non-skipped pass.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.schedule_set_all_message, composer, 0), JavaComposeBridge.padding(Modifier.Companion, 0.0f, 8, 0.0f, 12, 5), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
