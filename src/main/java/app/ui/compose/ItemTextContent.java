package app.ui.compose;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import format.DurationFormatter;
import app.util3.Unit;
import app.model.RankingData;
import app.lock.model.Category;
import u7.Function2;

/**
 * kind 0 renders the app name. Any other kind renders the value text for the item's category.
 */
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
                if ((rootChange & 3) == 2 && composer.s()) {
                    composer.u();
                } else {
                    String appName = this.item.appName;
                    // A null appName shows "Unknown", so the row is never blank for kind 0.
                    TextKt.b(appName == null ? "Unknown" : appName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).j, composer, 0, 0, 65534);
                }
                return Unit.a;
            }
            default: {
                Composer composer = (Composer) obj;
                int rootChange = ((Number) obj2).intValue();
                if ((rootChange & 3) == 2 && composer.s()) {
                    composer.u();
                } else {
                    RankingData data = this.item;
                    Category category = data.category;
                    // Opened before the category branch and closed after it, so all three branches
                    // share one group.
                    composer.e(24188459);
                    long value = data.value;
                    String text;
                    // Usage values go through DurationFormatter. A null category gives empty text.
                    // Any other category fills a string resource with the raw value.
                    if (category == Category.Usage) {
                        text = DurationFormatter.format(value);
                    } else if (category == null) {
                        text = "";
                    } else {
                        text = StringResources_androidKt.b(2131952110, new Object[]{Long.valueOf(value)}, composer);
                    }

                    composer.G();
                    TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).o, composer, 0, 0, 65534);
                }
                return Unit.a;
            }
        }
    }
}
