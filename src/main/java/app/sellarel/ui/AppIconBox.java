/*
 * Composable content that draws a 24-unit app icon from the stored context and the string held as
 * the pair's first element. It skips redrawing when the low two bits of the changed flags equal 2
 * and the composer allows skipping.
 */
package app.sellarel.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.image.AppIconView;
import app.util2.Validate;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppIconBox implements Function2 {
    public final Context context;
    public final Pair appLabel;

    public AppIconBox(Context context, Pair appLabel) {
        this.context = context;
        this.appLabel = appLabel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Flags 2 or 6 (low bits 2) let an unchanged icon be skipped; flags 0, 1 or 3 always
        // redraw.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 24);
            // The first element is cast to String, so a pair holding any other type throws
            // ClassCastException here.
            AppIconView.render(Validate.buildAppIconRequest(this.context, (String) this.appLabel.getFirst()), "", modifier, null, null, composer, 432, 4088);
            return Unit.INSTANCE;
        }
    }
}
