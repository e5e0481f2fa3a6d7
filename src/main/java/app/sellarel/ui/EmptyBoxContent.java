/*
 * Shared stateless composable lambda that emits an empty Box whose modifier comes from
 * JavaComposeBridge.size with the values 32 and 4.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class EmptyBoxContent implements Function2 {
    public static final EmptyBoxContent INSTANCE = new EmptyBoxContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        // With bits 0 and 1 of i equal to 2 and a skipping composer, the previously emitted Box is
        // left as it is.
        if ((((Number) i).intValue() & 3) == 2 && c2.getSkipping()) {
            c2.skipToGroupEnd();
        } else {
            BoxKt.Box(JavaComposeBridge.size(Modifier.Companion, 32, 4), c2, 6);
        }
        return Unit.INSTANCE;
    }
}
