/*
 * Coroutine block that clears a Boolean MutableState when both the state and the incoming flag are
 * true. invoke builds a copy through create, which stores the flag in value, and runs that copy's
 * invokeSuspend at once. The instance that invoke is called on keeps its own value untouched.
 */
package app.usage.ui;

import androidx.compose.runtime.MutableState;

public final class ResetFlagEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only on the copies that create makes, and read by invokeSuspend.
     */
    public boolean value;
    public final MutableState state;

    public ResetFlagEffect(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ResetFlagEffect resetFlagEffect = new ResetFlagEffect(this.state, continuation);
        resetFlagEffect.value = ((Boolean) value).booleanValue();
        return resetFlagEffect;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean flag = (Boolean) value;
        ResetFlagEffect effect = (ResetFlagEffect) create(flag, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The state must hold a Boolean. Any other type throws on this cast, and null throws
        // NullPointerException on unboxing.
        boolean currentValue = ((Boolean) this.state.getValue()).booleanValue();
        boolean flag = this.value;
        MutableState mutableState = this.state;
        // Only a true state with a true flag writes FALSE. A true state with a false flag, or a
        // false state, is left unchanged.
        if (currentValue && flag) {
            mutableState.setValue(Boolean.FALSE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
