package app.sellarel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class CallIconComposable implements u7.e {
    public static final CallIconComposable instance = new CallIconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no input changed. If the composer also allows skipping, the
        // earlier output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Fixed size of 40 for the call icon.
            Modifier modifier = SizeKt.o(Modifier.Companion.a, 40);
            IconKt.b(CallKt.a(), CallKt.a().a, modifier, 0L, composer, 384, 8);
        }
        return g7.p_2.a;
    }
}
