/*
 * Defines the Statistics navigation destination as one shared INSTANCE labelled "Statistics",
 * which getRoute returns as its route.
 */
package app.navigation2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InsertChartKt;
import app.R;

public final class StatisticsDestination extends Destination {
    public static final StatisticsDestination INSTANCE;

    static {
        // Builds and caches the shared icon the bar shows for this destination.
        InsertChartKt.getInsertChart(Icons.Filled.INSTANCE);
        // INSTANCE is assigned only after the icon call above returns, so loading this class
        // always runs that call first.
        INSTANCE = new StatisticsDestination("Statistics", R.drawable.ic_menu_login);
    }

    /**
     * Equality checks only the runtime type, so any StatisticsDestination, whatever its label or
     * icon, equals INSTANCE, and the constant hashCode matches that.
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
        return "Statistics";
    }

    public StatisticsDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
