/*
 * Draws one Coil ImageRequest as an async image sized through JavaComposeBridge.size with 24. It
 * skips when Compose allows.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class SizedImageContent implements Function2 {

    /**
     * Given once in the constructor and passed unchanged on every composition.
     */
    public final coil.request.ImageRequest image;

    public SizedImageContent(coil.request.ImageRequest image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The size modifier is built anew on each drawing pass and handed to asyncImage.
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 24);
            JavaComposeBridge.asyncImage(this.image, "", modifier, null, null, composer, 432, 4088);
        }
        return Unit.INSTANCE;
    }
}
