package app.ui.compose;

import androidx.compose.material.icons.filled.ExpandLessKt;
import androidx.compose.material.icons.filled.ExpandMoreKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.util3.Unit;
import u7.Function2;

/**
 * Shows the ExpandLess vector when expanded and the ExpandMore vector otherwise.
 */
public final class ExpandCollapseIcon implements Function2 {
    public final boolean expanded;

    public ExpandCollapseIcon(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int rootChange = ((Number) p2).intValue();
        if ((rootChange & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            // Each branch opens composer.e with its own key and closes it with composer.G before
            // leaving. This keeps the two icons in separate groups.
            if (expanded) {
                composer.e(23613508);
                ImageVector icon = ExpandLessKt.a();
                IconKt.b(icon, ExpandLessKt.a().a, null, 0L, composer, 0, 12);
                composer.G();
            } else {
                composer.e(23903172);
                ImageVector icon = ExpandMoreKt.a();
                IconKt.b(icon, ExpandMoreKt.a().a, null, 0L, composer, 0, 12);
                composer.G();
            }
        }

        return Unit.a;
    }
}
