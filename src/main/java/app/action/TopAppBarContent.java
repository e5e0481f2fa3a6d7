package app.action;

import app.ui.compose2.BackArrowIconLambda;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The constructor sets the form. (color, onBack) gives variant 0, a top app bar with ErrorContent
 * as its navigation slot. (state, color) gives variant 1, an icon button.
 */
public final class TopAppBarContent implements u7.e {
    public final int variant;
    public final long topBarContainerColor;
    /**
     * Holds a u7.a_2 for variant 0 and a State of u7.a_2 for variant 1. The casts in invoke rely
     * on this pairing.
     */
    public final Object topBarContent;

    public TopAppBarContent(long color, u7.a_2 onBack) {
        this.variant = 0;
        this.topBarContainerColor = color;
        this.topBarContent = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
                    TopAppBarColors colors = TopAppBarDefaults.e(this.topBarContainerColor, composer);
                    // The header slot is always ComposableLambdaHolder.welcomeHeaderLambda. Only
                    // the colour and the back action vary.
                    AppBarKt.d(ComposableLambdaHolder.welcomeHeaderLambda, null, ComposableLambdaKt.b(composer, 830012384, new ErrorContent((u7.a_2) this.topBarContent, 0)), null, null, colors, null, composer, 390, 90);
                    break;
                } else {
                    composer.u();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.s()) {
                    // The click handler is read from the state on every composition, so a new
                    // handler placed in the state takes effect without rebuilding this object.
                    IconButtonKt.a((u7.a_2) ((State) this.topBarContent).getValue(), null, false, null, null, ComposableLambdaKt.b(composer2, -227136918, new BackArrowIconLambda(this.topBarContainerColor)), composer2, 196608, 30);
                    break;
                } else {
                    composer2.u();
                    break;
                }
        }
        return g7.p_2.a;
    }

    public TopAppBarContent(MutableState mutableState, long color) {
        this.variant = 1;
        this.topBarContent = mutableState;
        this.topBarContainerColor = color;
    }
}
