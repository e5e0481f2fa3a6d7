/*
 * Composable lambda for a top app bar: it takes colors from TopAppBarDefaults.e with Color.h, uses
 * ScreenLambdas2.sixthLambda as the first argument to AppBarKt.d, and wraps content in a
 * ScaffoldTopBarLambda with 2 as its second argument for the fourth.
 */
package app.sellarel.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.common.ScaffoldTopBarLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent2 implements Function2 {
    /**
     * Never called here; it is only forwarded to ScaffoldTopBarLambda.
     */
    public final Function0 content;

    public TopBarContent2(Function0 action) {
        this.content = action;
    }

    @Override
    public final Object invoke(Object c, Object n) {
        Composer c2 = (Composer) c;
        if ((((Number) n).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            TopAppBarColors colors = TopAppBarDefaults.e(Color.h, c2);
            AppBarKt.d(ScreenLambdas2.sixthLambda, null, null, ComposableLambdaKt.b(c2, -494356676, new ScaffoldTopBarLambda(this.content, 2)), null, colors, null, c2, 3078, 86);
        }
        return Unit.INSTANCE;
    }
}
