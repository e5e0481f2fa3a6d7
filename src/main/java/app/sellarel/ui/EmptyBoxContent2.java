package app.sellarel.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.functions.Function2;
import app.util3.Unit;

/**
 * Keeps no state and emits one Box with no children. MainComposables.contentL wraps the single
 * shared instance.
 */
public final class EmptyBoxContent2 implements Function2 {
    public static final EmptyBoxContent2 instance = new EmptyBoxContent2();

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            BoxKt.a(SizeKt.p(Modifier.Companion.a, 32, 4), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
