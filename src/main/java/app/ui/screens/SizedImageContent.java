package app.ui.screens;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the given image at a fixed size of 24 with an empty description string.
 */
public final class SizedImageContent implements Function2 {

    public final v.i image;

    public SizedImageContent(v.i image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // 24 is the only size value, so changing it resizes the image.
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 24);
            l.z_2.a(this.image, "", modifier, null, null, composer, 432, 4088);
        }
        return Unit.INSTANCE;
    }
}
