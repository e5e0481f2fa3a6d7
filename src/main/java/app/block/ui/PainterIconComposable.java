package app.block.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;
import coil.request.ImageRequest;
import kotlin.Unit;

/**
 * Draws the given image request with an empty string as the description, passing 24 to Modifier.size on
 * the base modifier.
 */
public final class PainterIconComposable implements Function2 {
    public final ImageRequest iconPainter;

    public PainterIconComposable(ImageRequest painter) {
        this.iconPainter = painter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 together with composer.getSkipping() take the branch that draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            {
                JavaComposeBridge.asyncImage(iconPainter, "", JavaComposeBridge.size(Modifier.Companion, 24), null, null, composer, 432, 4088);
            }
        }
        return Unit.INSTANCE;
    }
}
