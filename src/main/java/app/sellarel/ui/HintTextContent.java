package app.sellarel.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import app.R;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

/**
 * Shared stateless lambda that shows the lock_profile_items_hint string in
 * AppTypography.INSTANCE.getTitleLarge().
 */
public final class HintTextContent implements Function2 {
    public static final HintTextContent INSTANCE = new HintTextContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        // Only bits 0 and 1 of i are tested; when they equal 2 and c2.getSkipping() holds, nothing is drawn.
        if ((((Number) i).intValue() & 3) == 2 && c2.getSkipping()) {
            c2.skipToGroupEnd();
        } else {
            JavaComposeBridge.text(StringResources_androidKt.stringResource(R.string.lock_profile_items_hint, c2, 0), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.INSTANCE.getTitleLarge(), c2, 196608, 1572864, 65502);
        }
        return Unit.INSTANCE;
    }
}
