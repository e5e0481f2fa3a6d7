package app.ui.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Draws the given icon at a fixed size of 24 through SizeKt.o on a bare Modifier.
 */
public final class SizedIconContent implements u7.e {
    public final v.i icon;

    public SizedIconContent(v.i icon) {
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two flag bits equal 2 and composer.s() is true, only composer.u() runs.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            l.z_2.a(this.icon, "", SizeKt.o(Modifier.Companion.a, 24), null, null, composer, 432, 4088);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
