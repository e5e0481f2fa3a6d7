package app.ui.compose;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.UsageAlert;
import app.ui.modifier.WeightModifiers;
import app.util2.Validate;

/**
 * App icon for item at size 40, inside the modifier built by WeightModifiers.
 */
public final class ImageContent2 implements u7.e {
    public final long weight;
    public final UsageAlert item;
    public final Context context;

    public ImageContent2(UsageAlert usageAlert, Context context, long j) {
        this.item = usageAlert;
        this.context = context;
        this.weight = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.s()) {
            composer.e(1625047637);
            // Only item is checked, so a new weight or context with the same item keeps the stored
            // modifier.
            boolean changed = composer.I(this.item);
            Object remembered = composer.f();
            if (changed || remembered == Composer.Companion.a) {
                remembered = WeightModifiers.create(SizeKt.o(Modifier.Companion.a, 40), this.item == null, this.weight, null, 60);
                composer.C(remembered);
            }
            Modifier modifier = (Modifier) remembered;
            composer.G();
            UsageAlert usageAlert = this.item;
            // A null item passes a null package name to Validate.buildAppIconRequest.
            l.z_2.a(Validate.buildAppIconRequest(this.context, usageAlert != null ? usageAlert.packageName : null), "", modifier, null, null, composer, 48, 4088);
        } else {
            composer.u();
        }
        return g7.p_2.a;
    }
}
