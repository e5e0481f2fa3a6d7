package app.ui.compose;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarContent implements Function2 {
    public static final TopAppBarContent instance = new TopAppBarContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.topAppBar(CopyrightItems.instance, null, null, null, null, JavaComposeBridge.topAppBarColors(DarkThemeKt.isSystemInDarkTheme(composer, 0) ? ColorKt.Color(4280888371L) : ColorKt.Color(0xFFFFFFFFL), composer, 0), null, composer, 6, 94);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
