/*
 * Function0 that returns the current value of a stored SwipeToDismissBoxState.
 */
package app.sellarel.ui;

import androidx.compose.material3.SwipeToDismissBoxState;

public final class SwipeDismissStateProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final SwipeToDismissBoxState state;

    public SwipeDismissStateProvider(SwipeToDismissBoxState swipeToDismissBoxState, int i) {
        this.kind = i;
        this.state = swipeToDismissBoxState;
    }

    @Override
    public final Object invoke() {
        // Both branches read the same value, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.state.getCurrentValue();
            default:
                return this.state.getCurrentValue();
        }
    }
}
