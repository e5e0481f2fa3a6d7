package app.navigation2;

import app.timeline.DeepLinks;

import androidx.compose.material.icons.filled.ScheduleKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Stateless singleton, created once during class initialization.
 */
public final class TimelineDestination extends Destination {
    public static final TimelineDestination INSTANCE;

    static {
        // Build and cache the shared icon if it has not been built yet.
        if (ScheduleKt.a == null) {
            // Not auto-mirrored (false), so the clock is not flipped in right-to-left layouts.
            ImageVector.Builder iconBuilder = new ImageVector.Builder("Filled.Schedule", 24.0F, 24.0F, false);
            int fillType = VectorKt.a;
            long fillColor;
            SolidColor fill = new SolidColor(fillColor = Color.b);
            // The outer circle runs through points 10 away from the center (12, 12), e.g. (2, 12)
            // and (22, 12).
            PathBuilder pathBuilder = com.applovin.shadow.okio.a_2.g(11.99F, 2.0F);
            pathBuilder.c(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            pathBuilder.m(4.47F, 10.0F, 9.99F, 10.0F);
            pathBuilder.c(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
            pathBuilder.l(17.52F, 2.0F, 11.99F, 2.0F);
            pathBuilder.b();
            // The inner ring starts at (12, 20), 8 below the center, and uses 8 offsets
            // throughout.
            pathBuilder.i(12.0F, 20.0F);
            pathBuilder.d(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            pathBuilder.m(3.58F, -8.0F, 8.0F, -8.0F);
            pathBuilder.m(8.0F, 3.58F, 8.0F, 8.0F);
            pathBuilder.m(-3.58F, 8.0F, -8.0F, 8.0F);
            pathBuilder.b();
            // The face is attached first. The hands come next, as a second path with their own
            // builder.
            ImageVector.Builder.a(iconBuilder, pathBuilder.a, fill, 1.0F, 2, 1.0F);
            SolidColor secondFill = new SolidColor(fillColor);
            PathBuilder secondPathBuilder = new PathBuilder();
            // The hands start at (12.5, 7). The 0.75 and -4.5 steps bring the outline back near
            // the start before b() closes it.
            secondPathBuilder.i(12.5F, 7.0F);
            secondPathBuilder.e(11.0F);
            secondPathBuilder.q(6.0F);
            secondPathBuilder.h(5.25F, 3.15F);
            secondPathBuilder.h(0.75F, -1.23F);
            secondPathBuilder.h(-4.5F, -2.67F);
            secondPathBuilder.b();
            // Both paths must be attached before b(), or the hands would be missing from the
            // cached vector.
            ImageVector.Builder.a(iconBuilder, secondPathBuilder.a, secondFill, 1.0F, 2, 1.0F);
            ScheduleKt.a = iconBuilder.b();
        }
        // DeepLinks is initialized before INSTANCE is assigned.
        DeepLinks.INSTANCE.initialize();
        INSTANCE = new TimelineDestination("Timeline", R.drawable.ic_menu_timeline);
    }

    /**
     * Equality is by type alone, so hashCode returns a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -565905962;
    }

    @Override
    public final String toString() {
        // Fixed text, matching the label at construction.
        return "Timeline";
    }

    public TimelineDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
