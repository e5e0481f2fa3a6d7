/*
 * Singleton composable body that, unless the composition may skip it, draws the filled Add
 * material icon through JavaComposeBridge.icon and returns Unit.
 */
package app.block.ui;

import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class AddIconComposable implements Function2 {
    /**
     * Shared instance that ComposableSingletons wraps as lambdaThree.
     */
    public static final AddIconComposable INSTANCE = new AddIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and composer.getSkipping() is true, only composer.skipToGroupEnd() runs and no
        // icon is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The icon's own getName() is passed as its description, so the vector and the text
            // come from the same filled Add icon.
            JavaComposeBridge.icon(AddKt.getAdd(Icons.Filled.INSTANCE), AddKt.getAdd(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
