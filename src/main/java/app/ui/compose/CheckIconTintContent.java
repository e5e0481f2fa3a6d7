/*
 * Icon content that passes the filled Check vector, the name of the filled CheckCircle vector and
 * the stored tint to JavaComposeBridge.icon.
 */
package app.ui.compose;

import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class CheckIconTintContent implements Function2 {
    /**
     * Given once at construction and passed unchanged on every pass that is not skipped.
     */
    public final long tint;

    public CheckIconTintContent(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The untinted icons pass 0L, 0 and 12, but this passes tint with 3072 and 4.
            JavaComposeBridge.icon(CheckKt.getCheck(Icons.Filled.INSTANCE), CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE).getName(), null, tint, composer, 3072, 4);
        }

        return Unit.INSTANCE;
    }
}
