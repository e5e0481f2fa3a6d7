/*
 * Renders one text of a ranking row. With kind 0 it shows the app name in bodyLarge style; with
 * any other kind it shows the row's value in labelSmall style.
 */
package app.ui.compose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import app.format.DurationFormatter;
import kotlin.Unit;
import app.model.RankingData;
import app.lock.model.Category;
import kotlin.jvm.functions.Function2;
import app.compose.JavaComposeBridge;

public final class ItemTextContent implements Function2 {
    public final int kind;
    public final RankingData item;

    public ItemTextContent(RankingData data, int index) {
        kind = index;
        this.item = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int rootChange = ((Number) obj2).intValue();
                if ((rootChange & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String appName = this.item.getAppName();
                    // A null app name shows "Unknown", while any non-null name is shown as is.
                    JavaComposeBridge.text(appName == null ? "Unknown" : appName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getBodyLarge(), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int rootChange = ((Number) obj2).intValue();
                if ((rootChange & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    RankingData data = this.item;
                    Category category = data.getCategory();
                    // The group wraps only the text choice, because stringResource is composable
                    // and runs in one branch only. The group keeps that conditional call from
                    // shifting later slots.
                    composer.startReplaceableGroup(24188459);
                    long value = data.getValue();
                    String text;
                    // This test comes before the null test. Comparing null with Category.Usage is
                    // false, so a null category reaches the next branch and shows no text.
                    if (category == Category.Usage) {
                        // For Usage, the raw value goes to DurationFormatter.
                        text = DurationFormatter.format(value);
                    } else if (category == null) {
                        text = "";
                    } else {
                        // Any other category formats a string resource with the value boxed as a
                        // Long argument; for example, a value of 5 is passed as 5L.
                        text = StringResources_androidKt.stringResource(2131952110, new Object[]{Long.valueOf(value)}, composer, 0);
                    }

                    composer.endReplaceableGroup();
                    // This text is drawn after the group closes, so for every category the text
                    // call sits outside the group.
                    JavaComposeBridge.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 0).getLabelSmall(), composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
