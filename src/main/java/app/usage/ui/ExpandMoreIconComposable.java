package app.usage.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Singleton composable that draws the expand-more icon; the shared instance is wrapped once as a
 * composable lambda elsewhere.
 */
public final class ExpandMoreIconComposable implements u7.e {
    public static final ExpandMoreIconComposable instance = new ExpandMoreIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two change bits equal 2, meaning no argument changed, and the
        // composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 8);
            IconKt.b(ExpandMoreKt.a(), ExpandMoreKt.a().a, modifier, 0L, composer, 384, 8);
        }
        return g7.p_2.a;
    }
}
