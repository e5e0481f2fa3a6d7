package app.ui.compose;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/**
 * The icon follows searchActive.
 */
public final class SearchIconContent implements u7.e {
    public final MutableState searchActive;

    public SearchIconContent(MutableState mutableState) {
        this.searchActive = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            // true shows the Close icon and false shows the Search icon. Each branch has its own
            // e() key and is closed by G().
            if (((Boolean) this.searchActive.getValue()).booleanValue()) {
                composer.e(-1589487304);
                IconKt.b(CloseKt.a(), CloseKt.a().a, null, 0L, composer, 0, 12);
                composer.G();
            } else {
                composer.e(-1589247178);
                IconKt.b(SearchKt.a(), SearchKt.a().a, null, 0L, composer, 0, 12);
                composer.G();
            }
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
