package app.usage.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import navigation.SwitchLambda;

/**
 * Composable content that draws the given ImageVector with the fixed colour Color.e_2. Work is
 * skipped when the composer reports nothing changed.
 */
public final class ImageVectorIcon implements u7.e {
    public final ImageVector icon;

    public ImageVectorIcon(ImageVector imageVector) {
        this.icon = imageVector;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The draw modifier comes from SwitchLambda(20), applied on top of the empty Modifier.
            IconKt.b(this.icon, this.icon.a, DrawModifierKt.c(Modifier.Companion.a, new SwitchLambda(20)), Color.e_2, composer, 3072, 0);
        }
        return g7.p_2.a;
    }
}
