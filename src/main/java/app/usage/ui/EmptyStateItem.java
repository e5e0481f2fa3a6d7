package app.usage.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The empty-list item (EmptyStateItem.kt) as the shared lazy item lambda that ComposableLambdas.lambda6 wraps.
 */
public final class EmptyStateItem implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public static final EmptyStateItem INSTANCE = new EmptyStateItem();

    private EmptyStateItem() {
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyStateItemKt.EmptyStateItem(scope, composer, dirty & 14);
        }
        return Unit.INSTANCE;
    }
}
