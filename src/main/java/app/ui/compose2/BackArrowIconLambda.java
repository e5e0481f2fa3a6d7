/*
 * Composer lambda that draws the auto-mirrored back-arrow icon through JavaComposeBridge.icon, in
 * the color given at construction, with the icon's own name as the second argument.
 */
package app.ui.compose2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class BackArrowIconLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Color passed unchanged to the icon each time it is drawn.
     */
    public final long color;

    public BackArrowIconLambda(long color) {
        super();
        this.color = color;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The icon is skipped only when the low two bits of changed equal 2 and composer.getSkipping() is
        // true. For example, 6 & 3 = 2.
        if((((int)(((Number)changedArg).intValue())) & 3) != 2 || !composer.getSkipping()) {
            JavaComposeBridge.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE).getName(), null, this.color, composer, 0, 4);
        }
        else {
            // On this path no icon call is made; the composer moves past the group instead.
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
