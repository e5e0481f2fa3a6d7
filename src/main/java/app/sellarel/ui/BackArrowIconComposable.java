package app.sellarel.ui;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

public final class BackArrowIconComposable implements u7.e {
    public static final BackArrowIconComposable instance = new BackArrowIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Reuses the earlier output when nothing changed and skipping is allowed.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // No modifier is passed, unlike the call icon, which sets its own size.
            IconKt.b(ArrowBackKt.a(), ArrowBackKt.a().a, null, 0L, composer, 0, 12);
        }
        return g7.p_2.a;
    }
}
