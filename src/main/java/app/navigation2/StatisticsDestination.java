package app.navigation2;

import app.notification.links.StatisticsRoute;

import androidx.compose.material.icons.filled.InsertChartKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Stateless singleton, created once during class initialization.
 */
public final class StatisticsDestination extends Destination {
    public static final StatisticsDestination INSTANCE;

    static {
        // Build and cache the shared icon if it has not been built yet.
        if (InsertChartKt.a == null) {
            // Not auto-mirrored (false), so the chart is not flipped in right-to-left layouts.
            ImageVector.Builder iconBuilder = new ImageVector.Builder("Filled.InsertChart", 24.0F, 24.0F, false);
            int fillType = VectorKt.a;
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder pathBuilder = new PathBuilder();
            // The outer frame spans 3 to 21 on both axes, with curved corners of size 2.
            pathBuilder.i(19.0F, 3.0F);
            pathBuilder.g(5.0F, 3.0F);
            pathBuilder.d(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            pathBuilder.q(14.0F);
            pathBuilder.d(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathBuilder.f(14.0F);
            pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.g(21.0F, 5.0F);
            pathBuilder.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            // Each part is closed on its own, so the frame and the three bars are separate
            // subpaths.
            pathBuilder.b();
            // Three bars, each 2 wide, share the baseline y = 17. The arguments -7, 10 and -4 give
            // their heights of 7, 10 and 4.
            pathBuilder.i(9.0F, 17.0F);
            pathBuilder.g(7.0F, 17.0F);
            pathBuilder.q(-7.0F);
            pathBuilder.f(2.0F);
            pathBuilder.q(7.0F);
            pathBuilder.b();
            pathBuilder.i(13.0F, 17.0F);
            pathBuilder.f(-2.0F);
            pathBuilder.g(11.0F, 7.0F);
            pathBuilder.f(2.0F);
            pathBuilder.q(10.0F);
            pathBuilder.b();
            pathBuilder.i(17.0F, 17.0F);
            pathBuilder.f(-2.0F);
            pathBuilder.q(-4.0F);
            pathBuilder.f(2.0F);
            pathBuilder.q(4.0F);
            pathBuilder.b();
            // Attached before b() builds the vector, so all four subpaths share one fill.
            ImageVector.Builder.a(iconBuilder, pathBuilder.a, fill, 1.0F, 2, 1.0F);
            InsertChartKt.a = iconBuilder.b();
        }
        // The route is initialized before INSTANCE is assigned.
        StatisticsRoute.INSTANCE.initialize();
        INSTANCE = new StatisticsDestination("Statistics", R.drawable.ic_menu_login);
    }

    /**
     * Equality is by type alone, which is why hashCode returns a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 31900024;
    }

    @Override
    public final String toString() {
        // Fixed text, matching the label at construction.
        return "Statistics";
    }

    public StatisticsDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
