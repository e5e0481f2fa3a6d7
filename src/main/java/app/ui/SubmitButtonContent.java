/*
 * Draws a submit button whose click calls the captured $onSubmit callback. The button is built
 * through ButtonKt.a with a modifier from nested PaddingKt and SizeKt calls, colors from
 * ButtonDefaults.a, and ComposeLambdaHolder.lambda12 as its content. When the low flag bits equal
 * 2 and composer.s() is true, only composer.u() runs.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import app.viewmodel.Gender;

public final class SubmitButtonContent implements u7.e {
    public final Gender $formState;
    public final MutableState $hasError;
    public final u7.a_2 $onSubmit;

    public SubmitButtonContent(Gender gender, u7.a_2 valueProvider, MutableState mutableState) {
        this.$formState = gender;
        this.$onSubmit = valueProvider;
        this.$hasError = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            Modifier modifier = PaddingKt.h(PaddingKt.i(SizeKt.e(Modifier.Companion.a, 1.0f), 0.0f, 0.0f, 0.0f, 32, 7), 16, 0.0f, 2);
            boolean enabled = false;
            // The button is enabled only when $formState is non-null and $hasError holds true. The
            // state is read on each call, so a null $formState keeps the button disabled whatever
            // the state holds.
            if (this.$formState != null && ((Boolean) this.$hasError.getValue()).booleanValue()) {
                enabled = true;
            }
            PaddingValuesImpl contentPadding = ButtonDefaults.a;
            ButtonKt.a(this.$onSubmit, modifier, enabled, null, ButtonDefaults.a(ColorKt.c(4278891231L), Color.e_2, 0L, 0L, composer, 12), null, null, null, null, ComposeLambdaHolder.lambda12, composer, 805306416, 488);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
