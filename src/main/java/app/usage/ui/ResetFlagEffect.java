package app.usage.ui;

import androidx.compose.runtime.MutableState;

/**
 * Sets state to false only when state and the incoming flag are both true. This block never sets
 * state to true.
 */
public final class ResetFlagEffect extends m7.i implements u7.e {
    public boolean value;
    public final MutableState state;

    public ResetFlagEffect(MutableState mutableState, k7.e continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final k7.e create(Object value, k7.e continuation) {
        ResetFlagEffect resetFlagEffect = new ResetFlagEffect(this.state, continuation);
        // The argument must be a non-null Boolean, because unboxing a null throws.
        resetFlagEffect.value = ((Boolean) value).booleanValue();
        return resetFlagEffect;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean flag = (Boolean) value;
        ResetFlagEffect effect = (ResetFlagEffect) create(flag, (k7.e) continuation);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 coroutineSuspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        // state must hold a non-null Boolean, otherwise the cast or the unboxing throws.
        boolean currentValue = ((Boolean) this.state.getValue()).booleanValue();
        boolean flag = this.value;
        MutableState mutableState = this.state;
        if (currentValue && flag) {
            mutableState.setValue(Boolean.FALSE);
        }
        return g7.p_2.a;
    }
}
