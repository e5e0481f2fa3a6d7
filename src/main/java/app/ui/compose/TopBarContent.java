/*
 * Composable body for a top app bar built around a back callback. It turns onBack into a
 * ComposableLambdaImpl through ContextGuard.compose, gets colors from TopAppBarDefaults.e with
 * Color.h, and passes these with ComposeLambdaCache2.lambdaOne to AppBarKt.d. The skip test
 * matches the other content classes but goes through composer.s() and composer.u().
 */
package app.ui.compose;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Color;

import app.context.ContextGuard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// 用于TopBar的拟合Lambda
public final class TopBarContent implements Function2 {
    /**
     * Passed to ContextGuard.compose on every draw that is not skipped.
     */
    public final Function0 onBack;
    public TopBarContent(Function0 onBack) {
        this.onBack = onBack;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Built anew on each draw that is not skipped, since nothing here remembers it.
            ComposableLambdaImpl lambda = ContextGuard.compose(onBack, composer);

            TopAppBarColors colors = TopAppBarDefaults.e(Color.h, composer);
            AppBarKt.d(ComposeLambdaCache2.lambdaOne, null, lambda,
                null, null, colors, null, composer, 6, 90);
        }
        return Unit.INSTANCE;
    }
}
