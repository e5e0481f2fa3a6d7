/*
 * Composable content for a button. It builds a modifier, a shape and colours from library helpers,
 * remembers an ActionHandler made from the context and the label, and uses it as the click action.
 * PagerScrollEffect.buttonContent supplies what is drawn inside the button.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.action.ActionHandler;
import app.functions.Function2;
import app.functions.ValueProvider;
import app.util3.Unit;

public final class StyledButtonContent implements Function2 {
    public final Context context;
    /**
     * Passed to ActionHandler, and also a cache key together with the context.
     */
    public final String label;

    public StyledButtonContent(Context context, String str) {
        this.context = context;
        this.label = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the change flags equal 2 and composer.s() returns true, the
        // branch calls composer.u() instead of building the button.
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            Modifier modifier = IntrinsicKt.a(SizeKt.e(Modifier.Companion.a, 1.0f));
            Shape shape = RectangleShapeKt.a;
            PaddingValuesImpl contentPadding = ButtonDefaults.a;
            // The colours are rebuilt on every pass that is not skipped; only the click handler is
            // cached between passes.
            ButtonColors colors = ButtonDefaults.a(ColorKt.c(4278236895L), Color.e_2, 0L, 0L, composer, 12);
            composer.e(-726899437);
            Context context = this.context;
            String str = this.label;
            // Both the context and the label are compared, so a change to either rebuilds the
            // ActionHandler.
            boolean changed = composer.k(context) | composer.k(str);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                // The handler captures the current context and label; the constant 11 is passed to
                // ActionHandler unchanged.
                remembered = new ActionHandler(context, str, 11);
                composer.C(remembered);
            }
            composer.G();
            // The cached handler is the first argument, and the modifier, shape and colours built
            // above fill the next positions.
            ButtonKt.a((ValueProvider) remembered, modifier, false, shape, colors, null, null, null, null, PagerScrollEffect.buttonContent, composer, 805309488, 484);
        }
        return Unit.INSTANCE;
    }
}
