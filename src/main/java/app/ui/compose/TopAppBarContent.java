package app.ui.compose;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

public final class TopAppBarContent implements u7.e {
    public static final TopAppBarContent instance = new TopAppBarContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            AppBarKt.d(CopyrightItems.instance, null, null, null, null, TopAppBarDefaults.e(DarkThemeKt.a(composer) ? ColorKt.c(4280888371L) : Color.e_2, composer), null, composer, 6, 94);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
