/*
 * Composable body that draws the filled Pending material icon with its name as content description
 * and no modifier. It calls skipToGroupEnd instead when the low two flag bits are 2 and the
 * composer is skipping.
 */
package app.sellarel.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.Icons;
import app.compose.JavaComposeBridge;

public final class PendingIconContent implements Function2 {
    public static final PendingIconContent instance = new PendingIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // MainComposables wraps this shared instance as contentK.
            JavaComposeBridge.icon(PendingKt.getPending(Icons.Filled.INSTANCE), PendingKt.getPending(Icons.Filled.INSTANCE).getName(), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
