/*
 * Draws the auto-mirrored back arrow icon. It is a composable body that takes a Composer and a
 * changed mask, shared through one instance.
 */
package app.ui.screens;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class BackIcon implements Function2 {

    public static final BackIcon instance = new BackIcon();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // With changed 2 (2 & 3 == 2) and a composer that may skip, the earlier output is kept.
        // With changed 0 the icon is drawn again.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            JavaComposeBridge.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
