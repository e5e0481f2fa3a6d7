/*
 * Composable content that draws a string under a placeholder modifier tied to a UsageAlert. The
 * modifier is remembered and rebuilt only when item changes, while the text is drawn from the
 * field on every composition.
 */
package app.ui.compose;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.model.UsageAlert;
import app.compose.JavaComposeBridge;

public final class WeightedTextContent implements kotlin.jvm.functions.Function2 {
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
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceableGroup(1625070059);
            boolean changed = composer.changed(this.item);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion.getEmpty()) {
                // Unlike ImageContent2 the modifier has no size; the placeholder is active when
                // item is null, and a changed weight alone does not rebuild it.
                remembered = JavaComposeBridge.placeholder(Modifier.Companion, this.item == null, this.weight, null, 60);
                composer.updateRememberedValue(remembered);
            }
            Modifier modifier = (Modifier) remembered;
            composer.endReplaceableGroup();
            JavaComposeBridge.text(this.text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
