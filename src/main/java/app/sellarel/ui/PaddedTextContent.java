/*
 * Shared stateless composable lambda that shows the lock_profile_breaks_description_hint string in
 * the labelSmallMedium typography style, with a modifier from JavaComposeBridge.padding given 0,
 * 0, 0 and 8.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.R;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class PaddedTextContent implements Function2 {
    public static final PaddedTextContent INSTANCE = new PaddedTextContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        // When bits 0 and 1 of i equal 2 and the composer is skipping, the text from the previous
        // pass is kept and the string is not looked up again.
        if ((((Number) i).intValue() & 3) == 2 && c2.getSkipping()) {
            c2.skipToGroupEnd();
        } else {
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.lock_profile_breaks_description_hint, c2, 0), JavaComposeBridge.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8, 7), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getLabelSmallMedium(), c2, 48, 1572864, 65532);
        }
        return Unit.INSTANCE;
    }
}
