/*
 * Renders one of two contents from two states. With kind 0 it shows a text joining both string
 * values with " - "; with any other kind it shows a checkbox driven by both boolean values.
 */
package app.ui.compose;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class StateTextOrCheckbox implements Function2 {
    public final State first;
    public final State second;
    public final int kind;

    public StateTextOrCheckbox(State state1, State state2, int i) {
        this.kind = i;
        this.first = state1;
        this.second = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int rootChange = ((Number) obj2).intValue();
                if ((rootChange & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reading both states during composition makes this text recompose when either
                    // one changes. For example, "9:00" and "17:00" give "9:00 - 17:00", and a null
                    // value appears as "null".
                    String text = (String)this.first.getValue() + " - " + (String)this.second.getValue();
                    JavaComposeBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int rootChange2 = ((Number) obj2).intValue();
                if ((rootChange2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Both states must hold Booleans, because a null value throws on
                    // booleanValue().
                    boolean checked = ((Boolean)this.first.getValue()).booleanValue();
                    boolean indeterminate = ((Boolean)this.second.getValue()).booleanValue();

                    // The color constant is converted once per run and passed to
                    // checkboxColors with the composer.
                    long fallbackColor = ColorKt.Color(4278891231L);
                    CheckboxColors colors = JavaComposeBridge.checkboxColors(fallbackColor, composer2, 0);
                    // The library's fourth Checkbox parameter is enabled, so the second state
                    // decides whether the box is enabled. The null change handler leaves the box
                    // unable to toggle itself.
                    CheckboxKt.Checkbox(checked, null, null, indeterminate, colors, null, composer2, 48, 36);
                }

                return Unit.INSTANCE;
        }
    }
}
