package app.usage.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.R;
import imageview.AppIconView;
import images.ImageRequestBuilder;

/**
 * Composable content that shows the placeholder drawable through AppIconView, with size 24 and an
 * empty description.
 */
public final class IconWithSizeContent implements u7.e {
    public final Context context;

    public IconWithSizeContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // A value of 2 in the low two bits means no input changed. When the composer also allows
        // skipping, the previous output is kept.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 24);
            ImageRequestBuilder builder = new ImageRequestBuilder(this.context);
            builder.resourceId = R.drawable.ic_placeholder_24;
            AppIconView.show(builder.build(), "", modifier, null, null, composer, 432, 4088);
        }
        return g7.p_2.a;
    }
}
