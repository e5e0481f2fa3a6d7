package app.action;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import app.usage.ui.ComposeLambdaHolder;

/**
 * Action button in three forms. Variant 0 is labelled by dismissButtonLambda and variant 1 by
 * backButtonLambda. Any other variant uses ButtonDefaults.e with the current text style and
 * ComposeLambdaHolder.buttonLabelLambda.
 */
public final class ActionButtonContent implements u7.e {
    public final int variant;
    public final u7.c_2 actionCallback;
    public final u7.a_2 actionListener;
    public final MutableState actionState;

    public ActionButtonContent(u7.c_2 callback, u7.a_2 listener, MutableState mutableState, int i) {
        this.variant = i;
        this.actionCallback = callback;
        this.actionListener = listener;
        this.actionState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u7.c_2 callback = this.actionCallback;
        u7.a_2 listener = this.actionListener;
        MutableState mutableState = this.actionState;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
                    composer.u();
                    break;
                } else {
                    composer.e(776554447);
                    // The non-short-circuit | makes both composer.I calls run on every pass. With
                    // || the second call would be skipped whenever the first returns true.
                    boolean changed = composer.I(callback) | composer.I(listener);
                    Object remembered = composer.f();
                    // Variants 0 and 1 do not check actionState, so a new state instance alone
                    // keeps the earlier ActionButtonAction.
                    if (changed || remembered == Composer.Companion.a) {
                        // The last argument to ActionButtonAction equals the variant (0, 1 or 2).
                        // Changing one without the other mixes up the actions.
                        remembered = new ActionButtonAction(callback, listener, mutableState, 0);
                        composer.C(remembered);
                    }
                    u7.a_2 valueProvider2 = (u7.a_2) remembered;
                    composer.G();
                    ButtonKt.c(valueProvider2, null, false, null, null, null, null, null, null, ButtonLambdaHolder.dismissButtonLambda, composer, 805306368, 510);
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    composer2.e(776616107);
                    boolean changed2 = composer2.I(callback) | composer2.I(listener);
                    Object remembered2 = composer2.f();
                    if (changed2 || remembered2 == Composer.Companion.a) {
                        remembered2 = new ActionButtonAction(callback, listener, mutableState, 1);
                        composer2.C(remembered2);
                    }
                    u7.a_2 valueProvider3 = (u7.a_2) remembered2;
                    composer2.G();
                    ButtonKt.c(valueProvider3, null, false, null, null, null, null, null, null, ButtonLambdaHolder.backButtonLambda, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.u();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.s()) {
                    composer3.e(-1298433548);
                    // Only this variant also checks actionState, so a new state instance rebuilds
                    // the action here.
                    boolean changed3 = composer3.I(callback) | composer3.I(listener) | composer3.I(mutableState);
                    Object remembered3 = composer3.f();
                    if (changed3 || remembered3 == Composer.Companion.a) {
                        remembered3 = new ActionButtonAction(callback, listener, mutableState, 2);
                        composer3.C(remembered3);
                    }
                    u7.a_2 valueProvider4 = (u7.a_2) remembered3;
                    composer3.G();
                    PaddingValuesImpl paddingValuesImpl = ButtonDefaults.a;
                    ButtonKt.c(valueProvider4, null, false, null, ButtonDefaults.e(0L, ((TextStyle) composer3.v(TextKt.a)).b(), composer3, 13), null, null, null, null, ComposeLambdaHolder.buttonLabelLambda, composer3, 805306368, 494);
                    break;
                } else {
                    composer3.u();
                    break;
                }
        }
        return g7.p_2.a;
    }
}
