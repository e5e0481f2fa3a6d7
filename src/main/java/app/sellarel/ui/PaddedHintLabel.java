/*
 * Shared composable content that draws one localized string in the label-medium style with padding
 * values 0, 8, 0 and 12. It skips redrawing when the changed flags' low two bits equal 2 and the
 * composer allows it.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class PaddedHintLabel implements Function2 {
    public static final PaddedHintLabel INSTANCE = new PaddedHintLabel();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The layout, style and numbers match the caption and title labels; only the resource
            // id differs. Calls that pass a modifier use 65532 as the last number.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951701, composer, 0), JavaComposeBridge.padding(Modifier.Companion, 0.0F, 8, 0.0F, 12, 5), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelMediumMedium(), composer, 0, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
