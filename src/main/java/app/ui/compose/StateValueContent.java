/*
 * Renders a single State value in one of two ways, chosen by the int given to the constructor.
 * Type 0 casts the value to String and shows it as text. Any other type casts it to Boolean and
 * draws a checkbox with a fixed colour and a null second argument. The value is read during
 * composition, so a change to the State recomposes the content.
 */
package app.ui.compose;

import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class StateValueContent implements Function2 {
    /**
     * 0 selects text; any other value selects the checkbox.
     */
    public final int type;
    /**
     * Must hold a String when type is 0 and a Boolean otherwise, or the cast in invoke throws.
     */
    public final State valueState;

    public StateValueContent(State state, int i) {
        this.type = i;
        this.valueState = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) p1;
                // When the low two bits of the change flags equal 2 and the composer is skipping,
                // nothing is emitted again.
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    JavaComposeBridge.text((String) this.valueState.getValue(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            // Case 1 and the default case run the same code, so for example type 2 also draws the
            // checkbox.
            case 1:
                Composer composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The checkbox has a null second argument, so it gets no change callback here,
                    // and its checked state comes only from the State.
                    CheckboxKt.Checkbox(((Boolean) this.valueState.getValue()).booleanValue(), null, null, false, JavaComposeBridge.checkboxColors(ColorKt.Color(4278891231L), composer2, 0), null, composer2, 48, 44);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    CheckboxKt.Checkbox(((Boolean) this.valueState.getValue()).booleanValue(), null, null, false, JavaComposeBridge.checkboxColors(ColorKt.Color(4278891231L), composer3, 0), null, composer3, 48, 44);
                }
                return Unit.INSTANCE;
        }
    }
}
