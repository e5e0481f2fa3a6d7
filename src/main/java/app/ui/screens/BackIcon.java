package app.ui.screens;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless back arrow from the auto-mirrored set, so it flips in right-to-left layouts. One
 * instance is shared.
 */
public final class BackIcon implements Function2 {

    public static final BackIcon instance = new BackIcon();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(ArrowBackKt.a(), ArrowBackKt.a().a, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
