package app.navigation2;

import app.settings.SettingsStore;

import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Stateless singleton, created once during class initialization.
 */
public final class SettingsDestination extends Destination {
    public static final SettingsDestination INSTANCE;

    static {
        // Build and cache the shared icon if it has not been built yet.
        if (SettingsKt.a == null) {
            // Not auto-mirrored (false), so the gear is drawn the same way in right-to-left
            // layouts.
            ImageVector.Builder iconBuilder = new ImageVector.Builder("Filled.Settings", 24.0F, 24.0F, false);
            int fillType = VectorKt.a;
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder pathBuilder = com.applovin.shadow.okio.a_2.g(19.14F, 12.94F);
            pathBuilder.d(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
            pathBuilder.d(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
            pathBuilder.h(2.03F, -1.58F);
            pathBuilder.d(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
            pathBuilder.h(-1.92F, -3.32F);
            pathBuilder.d(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
            pathBuilder.h(-2.39F, 0.96F);
            pathBuilder.d(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
            pathBuilder.g(14.4F, 2.81F);
            pathBuilder.d(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
            pathBuilder.f(-3.84F);
            pathBuilder.d(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
            pathBuilder.g(9.25F, 5.35F);
            pathBuilder.c(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
            pathBuilder.g(5.24F, 5.33F);
            pathBuilder.d(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
            pathBuilder.g(2.74F, 8.87F);
            pathBuilder.c(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
            pathBuilder.h(2.03F, 1.58F);
            pathBuilder.c(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
            pathBuilder.m(0.02F, 0.64F, 0.07F, 0.94F);
            pathBuilder.h(-2.03F, 1.58F);
            pathBuilder.d(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
            pathBuilder.h(1.92F, 3.32F);
            pathBuilder.d(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
            pathBuilder.h(2.39F, -0.96F);
            pathBuilder.d(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
            pathBuilder.h(0.36F, 2.54F);
            pathBuilder.d(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
            pathBuilder.f(3.84F);
            pathBuilder.d(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
            pathBuilder.h(0.36F, -2.54F);
            pathBuilder.d(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
            pathBuilder.h(2.39F, 0.96F);
            pathBuilder.d(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
            pathBuilder.h(1.92F, -3.32F);
            pathBuilder.d(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
            // Ends on the start point (19.14, 12.94), so the outer outline closes where it began.
            pathBuilder.g(19.14F, 12.94F);
            // Closing here ends the gear outline before the inner ring begins.
            pathBuilder.b();
            // The inner ring is its own subpath. It starts and ends at (12, 15.6), which is 3.6
            // below the center (12, 12), and its curve arguments use the same 3.6 offsets on every
            // side.
            pathBuilder.i(12.0F, 15.6F);
            pathBuilder.d(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
            pathBuilder.m(1.62F, -3.6F, 3.6F, -3.6F);
            pathBuilder.m(3.6F, 1.62F, 3.6F, 3.6F);
            pathBuilder.l(13.98F, 15.6F, 12.0F, 15.6F);
            pathBuilder.b();
            // Attached before b() builds the vector, so both subpaths end up in one path with one
            // fill.
            ImageVector.Builder.a(iconBuilder, pathBuilder.a, fill, 1.0F, 2, 1.0F);
            SettingsKt.a = iconBuilder.b();
        }
        // The store is initialized after the icon and before INSTANCE, so it is ready once
        // INSTANCE can be read.
        SettingsStore.INSTANCE.initialize();
        INSTANCE = new SettingsDestination("Settings", R.drawable.ic_menu_settings);
    }

    /**
     * Equality is by type alone. Any two SettingsDestination objects compare equal.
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

    /**
     * A constant hash keeps equal instances consistent with equals.
     */
    @Override
    public final int hashCode() {
        return -1349591624;
    }

    @Override
    public final String toString() {
        // Fixed text, matching the label at construction.
        return "Settings";
    }

    public SettingsDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
