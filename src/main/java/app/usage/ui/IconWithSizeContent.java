/*
 * Composable content that loads a placeholder drawable through Coil and shows it at size 24 via
 * JavaComposeBridge.asyncImage. The held Context is used to build the image request.
 */
package app.usage.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.R;
import app.compose.JavaComposeBridge;
import coil.request.ImageRequest;

public final class IconWithSizeContent implements kotlin.jvm.functions.Function2 {
    public final Context context;

    public IconWithSizeContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 24);
            // A new ImageRequest is built on every composition that is not skipped. The content
            // description passed with it is the empty string.
            ImageRequest.Builder builder = new ImageRequest.Builder(this.context);
            builder.data(R.drawable.ic_placeholder_24);
            JavaComposeBridge.asyncImage(builder.build(), "", modifier, null, null, composer, 432, 4088);
        }
        return kotlin.Unit.INSTANCE;
    }
}
