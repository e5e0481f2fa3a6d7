package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.UsageAlert;
import app.ui.modifier.WeightModifiers;

/**
 * Text drawn with a modifier that is built from item and weight.
 */
public final class WeightedTextContent implements u7.e {
    public final UsageAlert item;
    public final String text;
    public final long weight;

    public WeightedTextContent(UsageAlert usageAlert, String str, long j) {
        this.item = usageAlert;
        this.text = str;
        this.weight = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            composer.e(1625070059);
            // Only item is checked. A new weight with the same item keeps the stored modifier.
            boolean changed = composer.I(this.item);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                // A null item passes true into WeightModifiers.create.
                remembered = WeightModifiers.create(Modifier.Companion.a, this.item == null, this.weight, null, 60);
                composer.C(remembered);
            }
            Modifier modifier = (Modifier) remembered;
            composer.G();
            TextKt.b(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
