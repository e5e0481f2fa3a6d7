/*
 * Shows the stored image request through the async image helper, with a modifier sized 24 that is
 * built from Modifier.Companion.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class ImageContent implements Function2 {
    /**
     * Coil request set at construction, so the same request object reaches asyncImage on every
     * run.
     */
    public final coil.request.ImageRequest image;

    public ImageContent(coil.request.ImageRequest image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 24);
            JavaComposeBridge.asyncImage(this.image, "", modifier, null, null, composer, 432, 4088);
        }

        return Unit.INSTANCE;
    }
}
