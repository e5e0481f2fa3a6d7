/*
 * Renders the title text for a metric. The Category ordinal selects one of three string resources,
 * which is then drawn with default text styling through the bridge. Both kinds produce the same
 * text for the same metric and differ only in the group keys passed to the composer.
 */
package app.usage.ui;

import androidx.compose.runtime.Composer;
import app.compose.JavaComposeBridge;
import app.lock.model.Category;

public final class MetricTitleComposable implements kotlin.jvm.functions.Function2 {
    /**
     * 0 runs the first branch and any other value runs the second.
     */
    public final int kind;
    public final Category metric;

    public MetricTitleComposable(Category category, int i) {
        this.kind = i;
        this.metric = category;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // A flags value of 2 in the low bits means no input changed, so a skipping
                // composer jumps past the group and the title is not recomposed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Ordinals 0, 1 and 2 each pass their own group key and resource id to
                    // groupString; for example, ordinal 1 uses key 28866036.
                    int ordinal = this.metric.ordinal();
                    String title;
                    if (ordinal == 0) {
                        title = JavaComposeBridge.groupString(composer, 28862156, 2131952235, composer);
                    } else if (ordinal == 1) {
                        title = JavaComposeBridge.groupString(composer, 28866036, 2131952229, composer);
                    } else {
                        if (ordinal != 2) {
                            // An unmatched ordinal still opens and closes an empty group before
                            // throwing, which keeps the composer's group structure balanced.
                            composer.startReplaceableGroup(28859739);
                            composer.endReplaceableGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        title = JavaComposeBridge.groupString(composer, 28870260, 2131952233, composer);
                    }
                    // Only the title is supplied; every other styling argument is null or zero.
                    JavaComposeBridge.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Mirrors case 0 with different group keys. The ordinal-to-resource mapping must be
            // kept the same in both branches.
            default: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    int ordinal2 = this.metric.ordinal();
                    String title2;
                    if (ordinal2 == 0) {
                        title2 = JavaComposeBridge.groupString(composer2, -1949398467, 2131952235, composer2);
                    } else if (ordinal2 == 1) {
                        title2 = JavaComposeBridge.groupString(composer2, -1949394587, 2131952229, composer2);
                    } else {
                        if (ordinal2 != 2) {
                            composer2.startReplaceableGroup(-1949400884);
                            composer2.endReplaceableGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        title2 = JavaComposeBridge.groupString(composer2, -1949390363, 2131952233, composer2);
                    }
                    JavaComposeBridge.text(title2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
