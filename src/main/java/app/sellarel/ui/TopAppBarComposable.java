/*
 * Composable body that, unless its group is skipped, calls AppBarKt.d with
 * ScreenLambdas2.hintTextLambda, a navigation lambda built from the stored action and color, and
 * colors from TopAppBarDefaults.e chosen by the tinted flag. All three inputs are fixed at
 * construction and read on each recomposition.
 */
package app.sellarel.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class TopAppBarComposable implements u7.e {

    /**
     * True selects the fixed packed color below; false selects Color.e_2.
     */
    public final boolean tinted;
    public final u7.a_2 navigationAction;
    public final long titleColor;

    public TopAppBarComposable(long titleColor, u7.a_2 navigationAction, boolean tinted) {
        this.tinted = tinted;
        this.navigationAction = navigationAction;
        this.titleColor = titleColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits of the flags are 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            u7.a_2 navigationAction = this.navigationAction;
            long titleColor = this.titleColor;
            // Key 79982830 pairs with a new BackNavigationIconContent that captures the current
            // color and action.
            AppBarKt.d(ScreenLambdas2.hintTextLambda, null, null, ComposableLambdaKt.b(composer, 79982830, new BackNavigationIconContent(titleColor, navigationAction)), null,
                    TopAppBarDefaults.e(this.tinted ? ColorKt.c(4281348406L) : Color.e_2, composer), null, composer, 3078, 86);
        }
        return g7.p_2.a;
    }
}
