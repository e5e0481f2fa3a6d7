package app.sellarel.ui;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;
import app.ui.view.AppIconViewKt;
import app.util2.ContextKt;
import app.util3.Pair;
import kotlin.Unit;

/**
 * Unlike the shared singletons here, each instance is bound to one context and one item.
 */
public final class AppIconContent implements Function2 {
    public final Pair appItem;
    public final Context context;

    public AppIconContent(Context context, Pair pair) {
        this.context = context;
        this.appItem = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // appItem.value must be a String, or this cast throws.
            AppIconViewKt.AppIcon(ContextKt.buildAppIconRequest(this.context, (String) this.appItem.value), "", JavaComposeBridge.size(Modifier.Companion, 24), null, null, composer, 432, 4088);
        }
        return Unit.INSTANCE;
    }
}
