package app.sellarel.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public static final SpacerContent INSTANCE = new SpacerContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        if ((((Number) i).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            // Spacer of size 80 via SizeKt.g. ScaffoldContent passes it to the scaffold through
            // eighthLambda.
            SpacerKt.a(c2, SizeKt.g(Modifier.Companion.a, 80));
        }
        return Unit.INSTANCE;
    }
}
