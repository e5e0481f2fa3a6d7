/*
 * Icon content that picks its vector from the expanded flag fixed at construction. It uses
 * ExpandLess when true and ExpandMore when false, each passed with its own name to
 * JavaComposeBridge.icon.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class ExpandToggleIconContent implements Function2 {
    public final boolean expanded;

    public ExpandToggleIconContent(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (expanded) {
            // Each branch sits in its own replaceable group with a distinct key, 11469444 here and
            // 11759108 below. Flipping expanded between passes therefore swaps the group rather
            // than reusing the other branch's slots, and every start must stay paired with the end
            // call that follows it.
            composer.startReplaceableGroup(11469444);
            JavaComposeBridge.icon(ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE), ExpandLessKt.getExpandLess(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(11759108);
            JavaComposeBridge.icon(ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE), ExpandMoreKt.getExpandMore(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
            composer.endReplaceableGroup();
        }

        return Unit.INSTANCE;
    }
}
