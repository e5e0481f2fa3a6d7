/*
 * Composable body that, unless skipped, remembers one StateUpdateLambda bound to the given
 * MutableState and passes it, with enabled and action, to AlertExtrasConverter.Content.
 */
package app.block.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.functions.Function2;
import app.functions.OneArgFunction;
import app.functions.ValueProvider;
import app.ui.screens.StateUpdateLambda;
import app.util3.Unit;

public final class StateBoundComposable implements Function2 {
    public final boolean enabled;
    /**
     * Forwarded unchanged to Content; this class never invokes it.
     */
    public final ValueProvider action;
    /**
     * Captured by the StateUpdateLambda when that callback is first created.
     */
    public final MutableState state;

    /**
     * Parameters come in state, provider, enabled order; the fields are assigned in a different
     * order.
     */
    public StateBoundComposable(MutableState mutableState, ValueProvider valueProvider, boolean enabled) {
        this.enabled = enabled;
        this.action = valueProvider;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.s()) {
            composer.u();
        } else {
            {
                composer.e(644390684);

                // the callback is remembered across recompositions
                Object next = composer.f();
                if (next == Composer.Companion.a) {
                    next = new StateUpdateLambda(21, this.state);
                    composer.C(next);
                }

                // The stored slot value is cast, so anything other than a OneArgFunction there
                // throws ClassCastException.
                OneArgFunction onClick = (OneArgFunction) next;
                composer.G();
                AlertExtrasConverter.Content(enabled, this.action, onClick, null, composer, 384);
            }
        }
        return Unit.INSTANCE;
    }
}
