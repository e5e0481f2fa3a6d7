/*
 * Defines the Timeline navigation destination as one shared INSTANCE labelled "Timeline", which
 * getRoute returns as its route.
 */
package app.navigation2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ScheduleKt;
import app.R;

public final class TimelineDestination extends Destination {
    public static final TimelineDestination INSTANCE;

    static {
        // Builds and caches the shared icon the bar shows for this destination.
        ScheduleKt.getSchedule(Icons.Filled.INSTANCE);
        INSTANCE = new TimelineDestination("Timeline", R.drawable.ic_menu_timeline);
    }

    /**
     * Equality checks only the runtime type, so any TimelineDestination, whatever label or icon it
     * holds, equals INSTANCE, and the constant hashCode agrees with that.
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
        return "Timeline";
    }

    public TimelineDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
