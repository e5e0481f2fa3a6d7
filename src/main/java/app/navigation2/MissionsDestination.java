package app.navigation2;

import app.missions.MissionsStore;

import androidx.compose.material.icons.filled.FlagKt;

/**
 * Initializing this class calls FlagKt.a() and MissionsStore.INSTANCE.initialize() before INSTANCE
 * is assigned.
 */
public final class MissionsDestination extends Destination {
    public static final MissionsDestination INSTANCE;

    static {
        FlagKt.a();
        MissionsStore.INSTANCE.initialize();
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
