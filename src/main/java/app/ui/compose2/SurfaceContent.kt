package app.ui.compose2;

import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Surface holding an EditableTitleField. Its shape follows the theme, but its color is a fixed
 * ARGB constant that does not change with dark theme.
 */
public final class SurfaceContent implements Function2 {
    public final Function1 body;
    public final State counter;
    public final Function1 header;
    public final int index;
    public final Modifier modifier;
    public final MutableState state;

    public SurfaceContent(Modifier modifier, MutableState mutableState, State state, int i, Function1 oneArgFunction, Function1 oneArgFunction2) {
        this.modifier = modifier;
        this.state = mutableState;
        this.counter = state;
        this.index = i;
        this.header = oneArgFunction;
        this.body = oneArgFunction2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            CornerBasedShape cornerBasedShape = MaterialTheme.b(composer).e;
            long jC = ColorKt.c(4292407546L);
            IntrinsicSize intrinsicSize = IntrinsicSize.Min;
            // The caller's modifier is wrapped with IntrinsicSize.Min before IntrinsicKt.a, so the
            // surface is sized from its content's intrinsic measurements.
            Modifier modifierA = IntrinsicKt.a(IntrinsicKt.b(this.modifier, intrinsicSize));
            MutableState mutableState = this.state;
            State state = this.counter;
            int i = this.index;
            Function1 oneArgFunction = this.header;
            Function1 oneArgFunction2 = this.body;
            // A new content lambda is built on every pass. It carries all stored fields to
            // EditableTitleField.
            SurfaceKt.a(modifierA, cornerBasedShape, jC, 0L, 6, 0.0f, null, ComposableLambdaKt.b(composer, 286978455, new EditableTitleField(mutableState, state, i, oneArgFunction, oneArgFunction2)), composer, 12607872, 104);
        }
        return Unit.INSTANCE;
    }
}
