package app.sellarel.ui;

import androidx.compose.material.icons.filled.PendingKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import app.functions.Function2;
import app.util3.Unit;

/**
 * Stateless singleton that draws the filled Pending icon. MainComposables.contentK wraps it, not
 * the PendingIcon used in AppListComposables.
 */
public final class PendingIconContent implements Function2 {
    public static final PendingIconContent instance = new PendingIconContent();

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            IconKt.b(PendingKt.a(), PendingKt.a().a, null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
