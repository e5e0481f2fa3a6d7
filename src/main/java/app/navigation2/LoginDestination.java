package app.navigation2;

import androidx.compose.material.icons.automirrored.filled.LoginKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

/**
 * Stateless singleton. INSTANCE is created once, when the class is first initialized.
 */
public final class LoginDestination extends Destination {
    public static final LoginDestination INSTANCE;

    static {
        // Build and cache the shared icon if it has not been built yet.
        if (LoginKt.a == null) {
            // The last argument is true only for this icon, matching its AutoMirrored name. The
            // other destinations pass false.
            ImageVector.Builder iconBuilder = new ImageVector.Builder("AutoMirrored.Filled.Login", 24.0F, 24.0F, true);
            int fillType = VectorKt.a;
            SolidColor fill = new SolidColor(Color.b);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.i(11.0F, 7.0F);
            pathBuilder.g(9.6F, 8.4F);
            pathBuilder.h(2.6F, 2.6F);
            pathBuilder.e(2.0F);
            pathBuilder.q(2.0F);
            pathBuilder.f(10.2F);
            pathBuilder.h(-2.6F, 2.6F);
            pathBuilder.g(11.0F, 17.0F);
            pathBuilder.h(5.0F, -5.0F);
            pathBuilder.g(11.0F, 7.0F);
            // Closes the arrow outline so the bracket below starts as a separate subpath.
            pathBuilder.b();
            pathBuilder.i(20.0F, 19.0F);
            pathBuilder.f(-8.0F);
            pathBuilder.q(2.0F);
            pathBuilder.f(8.0F);
            pathBuilder.d(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathBuilder.p(5.0F);
            pathBuilder.d(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            pathBuilder.f(-8.0F);
            pathBuilder.q(2.0F);
            pathBuilder.f(8.0F);
            pathBuilder.p(19.0F);
            pathBuilder.b();
            // The path is attached before b() builds the vector. A path added after b() would not
            // be part of the icon.
            ImageVector.Builder.a(iconBuilder, pathBuilder.a, fill, 1.0F, 2, 1.0F);
            // Once this shared field is set, the null check above skips the build on every later
            // run.
            LoginKt.a = iconBuilder.b();
        }
        // Created after the icon block, so the icon is in place by the time INSTANCE exists.
        INSTANCE = new LoginDestination("Login", R.drawable.ic_menu_login);
    }

    /**
     * Every LoginDestination equals every other, so equality is by type alone.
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

    /**
     * The value is constant, which keeps equal instances on equal hash codes.
     */
    @Override
    public final int hashCode() {
        return 785268212;
    }

    @Override
    public final String toString() {
        // Fixed text, matching the label passed to the constructor.
        return "Login";
    }

    public LoginDestination(String label, int iconRes) {
        super(label, iconRes);
    }
}
