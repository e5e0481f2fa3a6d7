package app.ui.compose;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import app.functions.Function2;
import app.functions.OneArgFunction;
import app.functions.ValueProvider;
import app.ui.compose2.TextLambdaHolder;
import app.util3.Unit;

/**
 * Three toolbar controls share this class: type 0 is an icon button, and type 1 or any other value
 * is a text button. Each builds a DialogClickAction with its own variant number: 2, 4 or 5.
 */
public final class ToolbarButtonsContent implements Function2 {
    public final int type;
    public final OneArgFunction onClick;
    public final MutableState enabledState;

    public ToolbarButtonsContent(OneArgFunction oneArgFunction, MutableState mutableState, int i) {
        this.type = i;
        this.onClick = oneArgFunction;
        this.enabledState = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.type) {
            case 0:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer2.s()) {
                    composer2.u();
                } else {
                    composer2.e(-1038189128);
                    // Only onClick is compared in all three branches. A different enabledState
                    // with the same onClick keeps the action built with the first state.
                    boolean changed = composer2.I(this.onClick);
                    Object remembered = composer2.f();
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new DialogClickAction(this.onClick, this.enabledState, 2);
                        composer2.C(remembered);
                    }
                    composer2.G();
                    composer = composer2;
                    IconButtonKt.a((ValueProvider) remembered, null, false, null, null, ComposableLambdas.defaultContentLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.s()) {
                    composer3.u();
                } else {
                    composer3.e(-1557585717);
                    boolean changed = composer3.I(this.onClick);
                    Object remembered = composer3.f();
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new DialogClickAction(this.onClick, this.enabledState, 4);
                        composer3.C(remembered);
                    }
                    composer3.G();
                    PaddingValuesImpl contentPadding = ButtonDefaults.a;
                    composer = composer3;
                    // Type 1 and the default branch differ only in their variant number and label
                    // lambda, so change them together if they should stay aligned.
                    ButtonKt.c((ValueProvider) remembered, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer3, 13), null, null, null, null, ComposeLambdaCache.lambda11, composer3, 805306368, 494);
                }
                return Unit.INSTANCE;
            // Any type other than 0 or 1 falls through to here. The constructor accepts any int,
            // so an unexpected value renders this button.
            default:
                Composer composer4 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer4.s()) {
                    composer4.u();
                } else {
                    composer4.e(-1356619642);
                    boolean changed = composer4.I(this.onClick);
                    Object remembered = composer4.f();
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new DialogClickAction(this.onClick, this.enabledState, 5);
                        composer4.C(remembered);
                    }
                    composer4.G();
                    PaddingValuesImpl contentPadding = ButtonDefaults.a;
                    composer = composer4;
                    ButtonKt.c((ValueProvider) remembered, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer4, 13), null, null, null, null, TextLambdaHolder.firstLambda, composer4, 805306368, 494);
                }
                return Unit.INSTANCE;
        }
    }
}
