package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.util3.Unit;
import u7.Function2;

/**
 * Holds only the image. It renders exactly like ImageContent: a 24 modifier from
 * Modifier.Companion.a.
 */
public final class ThumbnailImageContent implements Function2 {
    public final v.i image;

    public ThumbnailImageContent(v.i image) {
        this.image = image;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        // Skip path: the same two-bit check as the other content bodies.
        if ((rootChange & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            Modifier companion = Modifier.Companion.a;
            l.z_2.a(this.image, "", SizeKt.o(companion, 24), null, null, composer, 432, 4088);
        }

        return Unit.a;
    }
}
