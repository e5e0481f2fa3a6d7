package app.ui.compose2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import app.action.DefaultValueProvider;
import app.ui.screens.ProfileClickAction;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Three text buttons chosen by kind. Any value other than 0 or 1 takes the default branch.
 */
public final class ButtonTextContent implements Function2 {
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
        Object obj3 = Composer.Companion.getEmpty();
        Function1 oneArgFunction = this.onSecondary;
        Function0 valueProvider = this.onClick;
        // Each branch has its own group key and ProfileClickAction tag (7, 8, 9) and its own
        // label, so branches must not share remembered values.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(251017773);
                    // Using | keeps both checks running on every pass. The action is rebuilt only
                    // when onClick or onSecondary changes.
                    boolean zI = composer.changed(valueProvider) | composer.changed(oneArgFunction);
                    Object objF = composer.rememberedValue();
                    if (zI || objF == obj3) {
                        objF = new ProfileClickAction(valueProvider, oneArgFunction, 7);
                        composer.updateRememberedValue(objF);
                    }
                    Function0 valueProvider2 = (Function0) objF;
                    composer.endReplaceableGroup();
                    PaddingValues paddingValuesImpl = ButtonDefaults.INSTANCE.getContentPadding();
                    // The button color comes from the current TextStyle, so it follows whatever
                    // text style is in scope.
                    ButtonColors jE = JavaComposeBridge.textButtonColors(0L, JavaComposeBridge.color((TextStyle) composer.consume(TextKt.getLocalTextStyle())), composer, 0);
                    ButtonKt.TextButton(valueProvider2, null, false, null, jE, null, null, null, null, (Function3) TextButtonLabels.label, composer, 805306368, 494);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(-2007917708);
                    boolean zI2 = composer2.changed(valueProvider) | composer2.changed(oneArgFunction);
                    Object objF2 = composer2.rememberedValue();
                    if (zI2 || objF2 == obj3) {
                        // This cast throws ClassCastException unless onClick is a
                        // DefaultValueProvider. Kind 0 does not need one.
                        objF2 = new ProfileClickAction((DefaultValueProvider) valueProvider, oneArgFunction, 8);
                        composer2.updateRememberedValue(objF2);
                    }
                    Function0 valueProvider3 = (Function0) objF2;
                    composer2.endReplaceableGroup();
                    PaddingValues paddingValuesImpl2 = ButtonDefaults.INSTANCE.getContentPadding();
                    ButtonColors jE2 = JavaComposeBridge.textButtonColors(0L, JavaComposeBridge.color((TextStyle) composer2.consume(TextKt.getLocalTextStyle())), composer2, 0);
                    ButtonKt.TextButton(valueProvider3, null, false, null, jE2, null, null, null, null, (Function3) AppBarIcons.buttonLabel, composer2, 805306368, 494);
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceableGroup(-1279475272);
                    boolean zI3 = composer3.changed(valueProvider) | composer3.changed(oneArgFunction);
                    Object objF3 = composer3.rememberedValue();
                    if (zI3 || objF3 == obj3) {
                        // The same cast applies here as in kind 1.
                        objF3 = new ProfileClickAction((DefaultValueProvider) valueProvider, oneArgFunction, 9);
                        composer3.updateRememberedValue(objF3);
                    }
                    Function0 valueProvider4 = (Function0) objF3;
                    composer3.endReplaceableGroup();
                    PaddingValues paddingValuesImpl3 = ButtonDefaults.INSTANCE.getContentPadding();
                    ButtonColors jE3 = JavaComposeBridge.textButtonColors(0L, JavaComposeBridge.color((TextStyle) composer3.consume(TextKt.getLocalTextStyle())), composer3, 0);
                    ButtonKt.TextButton(valueProvider4, null, false, null, jE3, null, null, null, null, (Function3) ItemSortKey.buttonLabel, composer3, 805306368, 494);
                }
                return unit;
        }
    }
}
