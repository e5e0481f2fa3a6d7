/*
 * Supplies top bar content in one of two variants, fixed by which constructor was used. Variant 0
 * builds top app bar colors from the color field and draws JavaComposeBridge.topAppBar with
 * ComposableLambdaHolder.welcomeHeaderLambda and a lambda over ErrorContent wrapping the back
 * callback. Variant 1 draws an IconButton whose click action is read from a State. Its icon is a
 * BackArrowIconLambda built with the same color field.
 */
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

public final class TopAppBarContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Used for top app bar colors in variant 0 and passed to BackArrowIconLambda in variant 1.
     */
    public final long topBarContainerColor;
    /**
     * Holds a Function0 for variant 0 and a State of Function0 for variant 1. The casts in invoke rely
     * on this pairing.
     */
    public final Object topBarContent;

    public TopAppBarContent(long color, kotlin.jvm.functions.Function0 onBack) {
        this.variant = 0;
        this.topBarContainerColor = color;
        this.topBarContent = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TopAppBarColors colors = app.compose.JavaComposeBridge.topAppBarColors(this.topBarContainerColor, composer, 0);
                    // composableLambda keeps one lambda object at this position across
                    // recompositions, keyed by 830012384, rather than making a new slot lambda
                    // each pass.
                    app.compose.JavaComposeBridge.topAppBar((kotlin.jvm.functions.Function2) ComposableLambdaHolder.welcomeHeaderLambda, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer, 830012384, true, new ErrorContent((kotlin.jvm.functions.Function0) this.topBarContent, 0)), null, null, colors, null, composer, 390, 90);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The State is read during composition, so when its value changes this content
                    // recomposes and the IconButton gets the new Function0.
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) ((State) this.topBarContent).getValue(), null, false, null, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composer2, -227136918, true, new BackArrowIconLambda(this.topBarContainerColor)), composer2, 0, 62);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }

    public TopAppBarContent(MutableState mutableState, long color) {
        this.variant = 1;
        this.topBarContent = mutableState;
        this.topBarContainerColor = color;
    }
}
