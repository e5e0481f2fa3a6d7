/*
 * Composable content that draws an app icon for a UsageAlert at size 40 under a placeholder
 * modifier. The modifier is remembered in the composer and rebuilt only when item changes, and the
 * image request is built from the context and the alert's package name, or null when there is no
 * alert.
 */
package app.ui.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.UsageAlert;
import app.util2.Validate;
import app.compose.JavaComposeBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContent2 implements Function2 {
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
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceableGroup(1625047637);
            boolean changed = composer.changed(this.item);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // The placeholder flag is item == null, so a missing alert shows the placeholder;
                // weight is read only when the modifier is rebuilt, so a new weight with the same
                // item keeps the old modifier.
                remembered = JavaComposeBridge.placeholder(JavaComposeBridge.size(Modifier.Companion, 40), this.item == null, this.weight, null, 60);
                composer.updateRememberedValue(remembered);
            }
            Modifier modifier = (Modifier) remembered;
            composer.endReplaceableGroup();
            UsageAlert usageAlert = this.item;
            JavaComposeBridge.asyncImage(Validate.buildAppIconRequest(this.context, usageAlert != null ? usageAlert.getPackageName() : null), "", modifier, null, null, composer, 48, 4088);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
