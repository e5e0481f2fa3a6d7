package app.sellarel.ui;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();
    @Override
    public final Object invoke(Object c, Object i) {
        Composer c2 = (Composer) c;
        if ((((Number) i).intValue() & 3) == 2 && c2.s()) {
            c2.u();
        } else {
            // Draws the filled close icon tinted Color.e_2, passing the vector's own a field as
            // the second argument.
            IconKt.b(CloseKt.a(), CloseKt.a().a, null, Color.e_2, c2, 3072, 4);
        }
        return Unit.INSTANCE;
    }
}
