/*
 * Composable content that shows the filled expand-less icon when the provider returns true and the
 * expand-more icon when it returns false, using each icon's name as its content description. The
 * provider is asked again on every run that is not skipped, so the icon follows whatever state it
 * reads.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class ExpandCollapseIcon implements Function2 {
    /**
     * Must return a Boolean; a null or any other type fails at the cast.
     */
    public final Function0 expandedProvider;

    public ExpandCollapseIcon(Function0 expandedProvider) {
        this.expandedProvider = expandedProvider;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // For example, a provider returning true gives the expand-less arrow, and false gives
            // expand-more.
            ImageVector imageVector = ((Boolean) this.expandedProvider.invoke()).booleanValue() ? ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE) : ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
            JavaComposeBridge.icon(imageVector, imageVector.getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
