/*
 * Composable button content shared by three buttons, chosen by kind: 0, 1 or any other value.
 * Every branch follows the same path. Unless told to skip, it keeps a ProfileClickAction built
 * from onClick and onSecondary in the composer, takes a colour from the TextStyle read through
 * TextKt.a, and calls ButtonKt.c with that action and a label. Only the group key, the
 * ProfileClickAction number and the label differ between branches.
 */
package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import app.action.DefaultValueProvider;
import app.ui.screens.ProfileClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonTextContent implements Function2 {
    /**
     * Selects the branch in invoke. Kind 0 uses TextButtonLabels.label, 1 uses
     * AppBarIcons.buttonLabel, and any other value uses ItemSortKey.buttonLabel, so kind 5 behaves
     * like the default branch.
     */
    public final int kind;
    public final Function0 onClick;
    public final Function1 onSecondary;

    public ButtonTextContent(Function0 valueProvider, Function1 oneArgFunction, int i) {
        this.kind = i;
        this.onClick = valueProvider;
        this.onSecondary = oneArgFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Every branch compares the composer's stored value with this one, and a match forces a
        // new ProfileClickAction to be built.
        Object obj3 = Composer.Companion.a;
        Function1 oneArgFunction = this.onSecondary;
        Function0 valueProvider = this.onClick;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // If the low two bits of the changed flags equal 2 and composer.s() returns true,
                // the branch calls only composer.u() and emits no button.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
                    composer.u();
                } else {
                    composer.e(251017773);
                    boolean zI = composer.I(valueProvider) | composer.I(oneArgFunction);
                    Object objF = composer.f();
                    // The action is rebuilt when onClick or onSecondary reported a change, so a
                    // cached action is reused only while both callbacks are unchanged.
                    if (zI || objF == obj3) {
                        objF = new ProfileClickAction(valueProvider, oneArgFunction, 7);
                        composer.C(objF);
                    }
                    Function0 valueProvider2 = (Function0) objF;
                    composer.G();
                    PaddingValuesImpl paddingValuesImpl = ButtonDefaults.a;
                    // The colour argument is taken from the TextStyle read through TextKt.a, not
                    // from the fixed Color.b that the plain action buttons pass.
                    long jE = ButtonDefaults.e(0L, ((TextStyle) composer.v(TextKt.a)).b(), composer, 13);
                    ButtonKt.c(valueProvider2, null, false, null, jE, null, null, null, null, TextButtonLabels.label, composer, 805306368, 494);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.s()) {
                    composer2.u();
                } else {
                    composer2.e(-2007917708);
                    boolean zI2 = composer2.I(valueProvider) | composer2.I(oneArgFunction);
                    Object objF2 = composer2.f();
                    if (zI2 || objF2 == obj3) {
                        // Here onClick is cast to DefaultValueProvider, so kind 1 requires that
                        // type. Any other Function0 throws ClassCastException when this action is
                        // built.
                        objF2 = new ProfileClickAction((DefaultValueProvider) valueProvider, oneArgFunction, 8);
                        composer2.C(objF2);
                    }
                    Function0 valueProvider3 = (Function0) objF2;
                    composer2.G();
                    PaddingValuesImpl paddingValuesImpl2 = ButtonDefaults.a;
                    long jE2 = ButtonDefaults.e(0L, ((TextStyle) composer2.v(TextKt.a)).b(), composer2, 13);
                    ButtonKt.c(valueProvider3, null, false, null, jE2, null, null, null, null, AppBarIcons.buttonLabel, composer2, 805306368, 494);
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.s()) {
                    composer3.u();
                } else {
                    composer3.e(-1279475272);
                    boolean zI3 = composer3.I(valueProvider) | composer3.I(oneArgFunction);
                    Object objF3 = composer3.f();
                    if (zI3 || objF3 == obj3) {
                        // The default branch has the same DefaultValueProvider requirement as kind
                        // 1.
                        objF3 = new ProfileClickAction((DefaultValueProvider) valueProvider, oneArgFunction, 9);
                        composer3.C(objF3);
                    }
                    Function0 valueProvider4 = (Function0) objF3;
                    composer3.G();
                    PaddingValuesImpl paddingValuesImpl3 = ButtonDefaults.a;
                    long jE3 = ButtonDefaults.e(0L, ((TextStyle) composer3.v(TextKt.a)).b(), composer3, 13);
                    ButtonKt.c(valueProvider4, null, false, null, jE3, null, null, null, null, ItemSortKey.buttonLabel, composer3, 805306368, 494);
                }
                return unit;
        }
    }
}
