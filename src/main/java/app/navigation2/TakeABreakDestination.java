package app.navigation2;

import app.notification.links.StatisticsRoute;

import androidx.compose.material.icons.filled.LocalCafeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Stateless singleton, created once during class initialization.
 */
public final class TakeABreakDestination extends Destination {
    public static final TakeABreakDestination INSTANCE;

    static {
        // Build and cache the shared icon if it has not been built yet.
        if (LocalCafeKt.a == null) {
            // Not auto-mirrored (false), so the cup is drawn the same way in right-to-left
            // layouts.
            ImageVector.Builder iconBuilder = new ImageVector.Builder("Filled.LocalCafe", 24.0F, 24.0F, false);
            int fillType = VectorKt.a;
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder pathBuilder = new PathBuilder();
            // The cup body spans x 4 to 22 at the top, with curved corners of radius 4 below.
            pathBuilder.i(20.0F, 3.0F);
            pathBuilder.g(4.0F, 3.0F);
            pathBuilder.q(10.0F);
            pathBuilder.d(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
            pathBuilder.f(6.0F);
            pathBuilder.d(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            pathBuilder.q(-3.0F);
            pathBuilder.f(2.0F);
            pathBuilder.d(1.11F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.g(22.0F, 5.0F);
            pathBuilder.d(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
            // Closing here keeps the handle opening below as a separate subpath.
            pathBuilder.b();
            // The handle opening is a box from x 18 to 20 and y 5 to 8.
            pathBuilder.i(20.0F, 8.0F);
            pathBuilder.f(-2.0F);
            pathBuilder.g(18.0F, 5.0F);
            pathBuilder.f(2.0F);
            pathBuilder.q(3.0F);
            pathBuilder.b();
            // The saucer is a 16 by 2 bar from (4, 19) to (20, 21).
            pathBuilder.i(4.0F, 19.0F);
            pathBuilder.f(16.0F);
            pathBuilder.q(2.0F);
            pathBuilder.g(4.0F, 21.0F);
            pathBuilder.b();
            // Attached before b() builds the vector, so all three subpaths share one fill.
            ImageVector.Builder.a(iconBuilder, pathBuilder.a, fill, 1.0F, 2, 1.0F);
            LocalCafeKt.a = iconBuilder.b();
        }
        // StatisticsRoute is initialized before INSTANCE, the same call StatisticsDestination
        // makes.
        StatisticsRoute.INSTANCE.initialize();
        INSTANCE = new TakeABreakDestination("TakeABreak", R.drawable.ic_menu_take_a_break);
    }

    /**
     * Equality is by type alone, so hashCode returns a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TakeABreakDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1552618278;
    }

    @Override
    public final String toString() {
        // Fixed text, matching the label at construction.
        return "TakeABreak";
    }

    public TakeABreakDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
