/*
 * Composable lambda that sets up a screen scaffold: it keeps a DialogDimEffect tied to the current
 * View and hands it with that View to EffectsKt.d, then passes to ScaffoldKt.b a top bar built
 * from content, the shared ScreenLambdas2.eighthLambda and two lambdas driven by showNav.
 */
package app.sellarel.ui;

import android.view.View;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldContent implements Function2 {

    /**
     * Not called here; it is only handed on to TopBarContent2.
     */
    public final Function0 content;

    /**
     * Forwarded to both TouchHintContent and LazyListContent, so both follow the same flag.
     */
    public final boolean showNav;

    public ScaffoldContent(Function0 valueProvider, boolean showNav) {
        this.content = valueProvider;
        this.showNav = showNav;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        if ((((Number) i).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            final View view = (View) c2.v(AndroidCompositionLocals_androidKt.f);
            c2.e(1386093986);
            boolean changed = c2.k(view);
            Object rem = c2.f();
            // A new DialogDimEffect is created only when changed, from c2.k(view), is true or the
            // slot held Composer.Companion.a; otherwise the existing one is reused.
            if (changed || rem == Composer.Companion.a) {
                rem = new DialogDimEffect(view, null);
                c2.C(rem);
            }
            c2.G();
            EffectsKt.d(c2, view, (Function2) rem);
            ComposableLambda topBarLambda = ComposableLambdaKt.b(c2, 1624434829, new TopBarContent2(content));
            ComposableLambda eighthLambda = ScreenLambdas2.eighthLambda;
            ComposableLambda navBar = ComposableLambdaKt.b(c2, 1556426282, new TouchHintContent(showNav));
            ComposableLambda lazyColumn = ComposableLambdaKt.b(c2, 387752034, new LazyListContent(showNav));
            ScaffoldKt.b(null, topBarLambda, eighthLambda, null, navBar, 0, Color.h, 0L, null, lazyColumn, c2, 806904240, 425);
        }
        return Unit.INSTANCE;
    }
}
