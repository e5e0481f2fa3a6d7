/*
 * Singleton composable body that, unless the composition may skip it, draws the auto-mirrored
 * filled back arrow through JavaComposeBridge.icon.
 */
package app.block.ui;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class ArrowBackIconComposable implements Function2 {
    /**
     * ComposableSingletons wraps this instance as lambdaSix.
     */
    public static final ArrowBackIconComposable INSTANCE = new ArrowBackIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low bits equal to 2 together with composer.getSkipping() take the branch that draws nothing.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The AutoMirrored variant is used, which Compose flips in right-to-left layouts, and
            // its getName() doubles as the description.
            JavaComposeBridge.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
