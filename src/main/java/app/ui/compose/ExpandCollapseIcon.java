/*
 * Draws ExpandLess when built with expanded true and ExpandMore otherwise, and wraps each choice
 * in its own replaceable group.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class ExpandCollapseIcon implements Function2 {
    /**
     * Fixed at construction, so changing the icon needs a new instance.
     */
    public final boolean expanded;

    public ExpandCollapseIcon(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (expanded) {
                // Each branch opens a group with its own key, so toggling expanded replaces the
                // icon's slots instead of matching one icon's state against the other.
                composer.startReplaceableGroup(23613508);
                ImageVector icon = ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE);
                JavaComposeBridge.icon(icon, ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
                // Start and end calls must stay paired inside the branch. A group left open would
                // misalign every later slot in this composition.
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(23903172);
                ImageVector icon = ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE);
                JavaComposeBridge.icon(icon, ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
                composer.endReplaceableGroup();
            }
        }

        return Unit.INSTANCE;
    }
}
