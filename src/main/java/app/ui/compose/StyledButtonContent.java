package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import app.action.ActionHandler;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Full-width, rectangle-shaped button with fixed colors, whose click handler is built from the
 * context and the label.
 */
public final class StyledButtonContent implements Function2 {
    public final Context context;
    public final String label;

    public StyledButtonContent(Context context, String str) {
        this.context = context;
        this.label = str;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = IntrinsicKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), IntrinsicSize.Min);
            Shape shape = RectangleShapeKt.getRectangleShape();
            PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors colors = ComposeBridges.buttonColors(ColorKt.Color(4278236895L), ColorKt.Color(0xFFFFFFFFL), 0L, 0L, composer, 0, 12);
            composer.startReplaceableGroup(-726899437);
            Context context = this.context;
            String str = this.label;
            // Only the context is compared, so a new label with the same context keeps the
            // ActionHandler built with the earlier label.
            boolean changed = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionHandler(context, str, 11);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            // The button content comes from PagerScrollEffect.buttonContent, not from the label
            // field.
            ButtonKt.Button((Function0) remembered, modifier, false, shape, colors, null, null, null, null, PagerScrollEffect.buttonContent, composer, 805309488, 484);
        }
        return Unit.INSTANCE;
    }
}
