package app.ui.compose;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/**
 * The class holds no state, so the one shared instance serves every caller. ArrowBackKt.a() is
 * called once for each of the first two arguments.
 */
public final class BackIconLambda implements u7.e {
    public static final BackIconLambda instance = new BackIconLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(ArrowBackKt.a(), ArrowBackKt.a().a, null, 0L, composer, 0, 12);
        }
        return g7.p_2.a;
    }
}
