package app.sellarel.ui;

import androidx.compose.material.icons.filled.DoneKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

public final class ConfirmIconComposable implements u7.e {
    public static final ConfirmIconComposable instance = new ConfirmIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips redrawing when the inputs are unchanged and the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Draws the same Done icon as DoneIconComposable, with no modifier.
            IconKt.b(DoneKt.a(), DoneKt.a().a, null, 0L, composer, 0, 12);
        }
        return g7.p_2.a;
    }
}
