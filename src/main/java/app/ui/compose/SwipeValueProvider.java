package app.ui.compose;

import androidx.compose.material3.SwipeToDismissBoxState;

import kotlin.jvm.functions.Function0;

// 用于提供Swipe状态的Function0
public final class SwipeValueProvider implements Function0 {
    public final SwipeToDismissBoxState state;
    public SwipeValueProvider(SwipeToDismissBoxState state) {
        this.state = state;
    }
    @Override
    public final Object invoke() {
        // Reads state.currentValue on each call instead of caching it, so callers see the current value.
        return this.state.getCurrentValue();
    }
}
