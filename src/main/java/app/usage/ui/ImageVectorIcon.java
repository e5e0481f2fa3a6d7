/*
 * Passes the held vector to JavaComposeBridge.icon with the vector's own name as its description.
 * The modifier is a drawWithCache whose block is a SwitchLambda of variant 20. The vector is fixed
 * at construction, so one instance always draws the same icon.
 */
package app.usage.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.compose.JavaComposeBridge;
import navigation.SwitchLambda;

/**
 * Composable content that draws the given ImageVector with the fixed colour white. Work is
 * skipped when the composer reports nothing changed.
 */
public final class ImageVectorIcon implements kotlin.jvm.functions.Function2 {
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
            // A fresh drawWithCache modifier and a new SwitchLambda are built each time this
            // branch runs.
            JavaComposeBridge.icon(this.icon, this.icon.getName(), DrawModifierKt.drawWithCache(Modifier.Companion, (kotlin.jvm.functions.Function1) new SwitchLambda(20)), ColorKt.Color(0xFFFFFFFFL), composer, 3072, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
