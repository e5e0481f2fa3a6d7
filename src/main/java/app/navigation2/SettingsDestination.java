/*
 * Defines the Settings navigation destination as one shared INSTANCE whose label, "Settings", is
 * also its route.
 */
package app.navigation2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import app.R;

public final class SettingsDestination extends Destination {
    public static final SettingsDestination INSTANCE;

    static {
        // Builds and caches the shared icon the bar shows for this destination.
        SettingsKt.getSettings(Icons.Filled.INSTANCE);
        INSTANCE = new SettingsDestination("Settings", R.drawable.ic_menu_settings);
    }

    /**
     * Equality checks only the runtime type, so any SettingsDestination equals INSTANCE, and the
     * constant hashCode agrees with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1349591624;
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    /**
     * The constructor is public, so other instances can be made with other labels or icons, and
     * they still compare equal to INSTANCE.
     */
    public SettingsDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
