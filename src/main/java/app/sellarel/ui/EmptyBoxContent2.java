/*
 * Composable body that emits an empty Box, whose modifier comes from JavaComposeBridge.size with
 * 32 and 4, as blank space. On a skippable pass it calls skipToGroupEnd instead.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class EmptyBoxContent2 implements Function2 {
    public static final EmptyBoxContent2 instance = new EmptyBoxContent2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxKt.Box(JavaComposeBridge.size(Modifier.Companion, 32, 4), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
