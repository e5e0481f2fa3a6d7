/*
 * Reads the isIFTTTEndRequestedBefore flag of a Settings2 value, as a two-argument coroutine body
 * that completes at once.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.Settings2;

public final class SettingsLimitSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object>  {
    public Object settings;
    public SettingsLimitSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    /**
     * Builds a new instance with arity 2 and the given settings, so every invoke works on its own
     * copy of this field.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsLimitSuspendFunction function = new SettingsLimitSuspendFunction(2, continuation);
        function.settings = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsLimitSuspendFunction) create((Settings2) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * The flag comes back boxed; passing null makes this call throw NullPointerException.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        return ((Settings2) settings).isIFTTTEndRequestedBefore();
    }
}
