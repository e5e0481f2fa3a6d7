/*
 * Defines the Login navigation destination as one shared INSTANCE labelled "Login", and that label
 * is also its route through Destination.getRoute.
 */
package app.navigation2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.LoginKt;
import app.R;

public final class LoginDestination extends Destination {
    public static final LoginDestination INSTANCE;

    static {
        // Builds and caches the shared icon the bar shows for this destination.
        LoginKt.getLogin(Icons.AutoMirrored.Filled.INSTANCE);
        INSTANCE = new LoginDestination("Login", R.drawable.ic_menu_login);
    }

    /**
     * Equality checks only the runtime type, so any LoginDestination, whatever label or icon it
     * was built with, equals INSTANCE; the fixed hashCode keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 785268212;
    }

    @Override
    public final String toString() {
        return "Login";
    }

    public LoginDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
