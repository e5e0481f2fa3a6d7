package app.ui.compose;

import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.functions.Function2;
import app.util3.Unit;

/**
 * Shows the less icon when expanded and the more icon otherwise. The flag is fixed at
 * construction.
 */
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
        if ((changed & 3) == 2 && composer.s()) {
            composer.u();
        } else if (expanded) {
            // Each branch brackets its icon with its own e/G pair and key. Keep the two keys
            // different and each pair balanced.
            composer.e(11469444);
            IconKt.b(ExpandLessKt.a(), ExpandLessKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
        } else {
            composer.e(11759108);
            IconKt.b(ExpandMoreKt.a(), ExpandMoreKt.a().a, null, 0L, composer, 0, 12);
            composer.G();
        }

        return Unit.INSTANCE;
    }
}
