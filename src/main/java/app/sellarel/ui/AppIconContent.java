/*
 * Draws one app's icon as a composable body: each pass either calls composer.u(), when the low two
 * flag bits are 2 and composer.s() is true, or draws AppIcon for the string held in the captured
 * pair's value.
 */
package app.sellarel.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.ui.view.AppIconViewKt;
import app.util2.ContextKt;
import app.util3.Pair;
import app.util3.Unit;

public final class AppIconContent implements Function2 {
    public final Pair appItem;
    public final Context context;

    public AppIconContent(Context context, Pair pair) {
        this.context = context;
        this.appItem = pair;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // appItem.value is cast to String, so a pair holding another type fails here with
            // ClassCastException. The request is built from that string and the captured context,
            // and the empty string fills AppIcon's second argument.
            AppIconViewKt.AppIcon(ContextKt.buildAppIconRequest(this.context, (String) this.appItem.value), "", SizeKt.o(Modifier.Companion.a, 24), null, null, composer, 432, 4088);
        }
        return Unit.INSTANCE;
    }
}
