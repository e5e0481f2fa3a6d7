package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.image.ImageRequestBuilder;
import app.view.AppIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// 用于ContextIcon的拟合Lambda
public final class ContextIconContent implements Function2 {
    /**
     * Kept per instance, unlike the stateless sibling contents, because the image request needs
     * it.
     */
    public final Context context;
    public ContextIconContent(Context context) {
        this.context = context;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Fixed size of 24, and the image request is rebuilt on every composition that is not
            // skipped.
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 24);
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.data = 2131165482;
            // Passes an empty string as the second argument.
            AppIconView.render(builder.build(), "", modifier, null, null, composer, 432, 4088);
        }
        return Unit.INSTANCE;
    }
}
