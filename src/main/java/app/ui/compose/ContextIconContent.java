/*
 * Shows a 24-unit image loaded through Coil as a composable body bound to a Context. Each call
 * that is not skipped builds a new ImageRequest from that Context, with a fixed integer as its
 * data, and passes it to JavaComposeBridge.asyncImage with an empty content description.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

// 用于ContextIcon的拟合Lambda
public final class ContextIconContent implements Function2 {
    /**
     * Passed to ImageRequest.Builder on every draw that is not skipped.
     */
    public final Context context;
    public ContextIconContent(Context context) {
        this.context = context;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 24);
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            // The data is a fixed int, not a URL or file path.
            builder.data(2131165482);
            JavaComposeBridge.asyncImage(builder.build(), "", modifier, null, null, composer, 432, 4088);
        }
        return Unit.INSTANCE;
    }
}
