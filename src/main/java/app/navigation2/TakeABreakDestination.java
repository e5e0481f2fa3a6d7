/*
 * Defines the TakeABreak navigation destination as one shared INSTANCE labelled "TakeABreak",
 * which getRoute returns as its route.
 */
package app.navigation2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocalCafeKt;
import app.R;

public final class TakeABreakDestination extends Destination {
    public static final TakeABreakDestination INSTANCE;

    static {
        // Builds and caches the shared icon the bar shows for this destination.
        LocalCafeKt.getLocalCafe(Icons.Filled.INSTANCE);
        // The label "TakeABreak" is one word with no spaces, and the same string is returned by
        // both getRoute and toString.
        INSTANCE = new TakeABreakDestination("TakeABreak", R.drawable.ic_menu_take_a_break);
    }

    /**
     * Equality checks only the runtime type, so every TakeABreakDestination equals INSTANCE, and
     * the constant hashCode keeps hash-based collections consistent with that.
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
        return "TakeABreak";
    }

    public TakeABreakDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
