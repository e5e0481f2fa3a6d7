/*
 * Composable content that loads the given Coil ImageRequest into an image sized through
 * JavaComposeBridge.size at 24, with an empty content description.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.JavaComposeBridge;

public final class SizedIconContent implements kotlin.jvm.functions.Function2 {
    /**
     * Passed in ready-made; this class only displays the request and never changes it.
     */
    public final coil.request.ImageRequest icon;

    public SizedIconContent(coil.request.ImageRequest icon) {
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.asyncImage(this.icon, "", JavaComposeBridge.size(Modifier.Companion, 24), null, null, composer, 432, 4088);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
