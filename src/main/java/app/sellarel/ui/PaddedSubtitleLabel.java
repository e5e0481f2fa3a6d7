/*
 * Shared composable content that draws one localized string in the smaller label-small style, with
 * padding values 0, 0, 0 and 8. It skips redrawing when the changed flags' low two bits equal 2
 * and the composer allows it.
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

public final class PaddedSubtitleLabel implements Function2 {
    public static final PaddedSubtitleLabel INSTANCE = new PaddedSubtitleLabel();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike the other padded labels, it uses a padding mask of 7 instead of 5 and passes
            // 48 instead of 0 as the first flags value. Change these together with the padding
            // values.
            JavaComposeBridge.text(StringResources_androidKt.stringResource(2131951700, composer, 0), JavaComposeBridge.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, 8, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelSmallMedium(), composer, 48, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
