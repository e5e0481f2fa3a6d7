package app.block.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.functions.Function2;
import app.icons.AppIconView;
import app.images.ImageRequest;
import app.util3.Unit;

/**
 * Draws the given image request with an empty string as the description, passing 24 to SizeKt.o on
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
        // Low bits equal to 2 together with composer.s() take the branch that draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            {
                AppIconView.Icon(iconPainter, "", SizeKt.o(Modifier.Companion.a, 24), null, null, composer, 432, 4088);
            }
        }
        return Unit.INSTANCE;
    }
}
