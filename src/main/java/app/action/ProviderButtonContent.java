package app.action;

import app.ui.compose.CopyrightItems;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ProviderButtonContent implements u7.e {
    public final int variant;
    public final Context buttonContext;
    public final MutableState loadingState;

    public ProviderButtonContent(Context context, MutableState mutableState, int i) {
        this.variant = i;
        this.buttonContext = context;
        this.loadingState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Content is emitted unless the low two flag bits equal 2 and composer.s() holds.
                // In that case only composer.u() runs.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
                    // Each composer.e(key) is paired with composer.G() right after the stored
                    // action is read. Keep the pair together when editing.
                    composer.e(776515907);
                    MutableState mutableState = this.loadingState;
                    Context context = this.buttonContext;
                    boolean contextChanged = composer.k(context);
                    Object remembered = composer.f();
                    Object empty = Composer.Companion.a;
                    // Only the context is checked. A different loadingState instance alone keeps
                    // the earlier ProviderButtonAction, which still holds the old state.
                    if (contextChanged || remembered == empty) {
                        // The last argument matches this content's variant, 0 here and 1 below.
                        // Keep them aligned.
                        remembered = new ProviderButtonAction(context, mutableState, 0);
                        composer.C(remembered);
                    }
                    u7.a_2 valueProvider = (u7.a_2) remembered;
                    composer.G();
                    ButtonKt.c(valueProvider, null, false, null, null, null, null, null, null, ButtonLambdaHolder.confirmButtonLambda, composer, 805306368, 510);
                    break;
                } else {
                    composer.u();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    composer2.e(923697285);
                    MutableState mutableState2 = this.loadingState;
                    Context context2 = this.buttonContext;
                    boolean contextChanged2 = composer2.k(context2);
                    Object remembered2 = composer2.f();
                    Object empty2 = Composer.Companion.a;
                    // Same rule as variant 0: the stored action is replaced only when the context
                    // changes or the stored value is Composer.Companion.a.
                    if (contextChanged2 || remembered2 == empty2) {
                        remembered2 = new ProviderButtonAction(context2, mutableState2, 1);
                        composer2.C(remembered2);
                    }
                    u7.a_2 valueProvider2 = (u7.a_2) remembered2;
                    composer2.G();
                    PaddingValuesImpl paddingValuesImpl = ButtonDefaults.a;
                    ButtonKt.c(valueProvider2, null, false, null, ButtonDefaults.e(0L, MaterialTheme.a(composer2).q, composer2, 13), null, null, null, null, CopyrightItems.buttonLabelLambda, composer2, 805306368, 494);
                    break;
                } else {
                    composer2.u();
                    break;
                }
        }
        return g7.p_2.a;
    }
}
