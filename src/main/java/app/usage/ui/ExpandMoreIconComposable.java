/*
 * Draws the filled expand-more icon at a small fixed size and uses the icon's own name as its
 * content description. One shared instance is wrapped by ComposableLambdas.
 */
package app.usage.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpandMoreIconComposable implements Function2 {
    public static final ExpandMoreIconComposable instance = new ExpandMoreIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of the change flags equal 2 when no input changed. If the composer can
        // also skip, the whole group is skipped and no icon is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = JavaComposeBridge.size(Modifier.Companion, 8);
            JavaComposeBridge.icon(ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE), ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE).getName(), modifier, 0L, composer, 384, 8);
        }
        return Unit.INSTANCE;
    }
}
