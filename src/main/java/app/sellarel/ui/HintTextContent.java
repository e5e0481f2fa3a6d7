package app.sellarel.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import app.R;
import app.theme.AppTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared stateless lambda that shows the lock_profile_items_hint string in
 * AppTypography.titleLarge.
 */
public final class HintTextContent implements Function2 {
    public static final HintTextContent INSTANCE = new HintTextContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        // Only bits 0 and 1 of i are tested; when they equal 2 and c2.s() holds, nothing is drawn.
        if ((((Number) i).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            TextKt.b(StringResources_androidKt.a(R.string.lock_profile_items_hint, c2), null, 0L, 0L, null, FontWeight.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.titleLarge, c2, 196608, 1572864, 65502);
        }
        return Unit.INSTANCE;
    }
}
