/*
 * Shared stateless composable lambda that emits a Spacer with a modifier from
 * JavaComposeBridge.height given 80; ScreenLambdas2.eighthLambda wraps it.
 */
package app.sellarel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class SpacerContent implements Function2 {
    public static final SpacerContent INSTANCE = new SpacerContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        // When bits 0 and 1 of i equal 2 and the composer is skipping, the existing Spacer is
        // kept.
        if ((((Number) i).intValue() & 3) == 2 && c2.getSkipping()) {
            c2.skipToGroupEnd();
        } else {
            SpacerKt.Spacer(JavaComposeBridge.height(Modifier.Companion, 80), c2, 6);
        }
        return Unit.INSTANCE;
    }
}
