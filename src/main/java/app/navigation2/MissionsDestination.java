package app.navigation2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FlagKt;
import app.R;

/**
 * Initializing this class builds the shared Flag icon before INSTANCE is assigned.
 */
public final class MissionsDestination extends Destination {
    public static final MissionsDestination INSTANCE;

    static {
        // Builds and caches the shared icon the bar shows for this destination.
        FlagKt.getFlag(Icons.Filled.INSTANCE);
        INSTANCE = new MissionsDestination("Missions", R.drawable.ic_menu_missions);
    }

    /**
     * Equality is by type alone, which is why hashCode returns a constant.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 303944188;
    }

    @Override
    public final String toString() {
        return "Missions";
    }

    public MissionsDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
