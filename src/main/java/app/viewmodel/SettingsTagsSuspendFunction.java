/*
 * Maps a nullable SellaRel profile to its set of permitted apps, as a two-argument coroutine body
 * that returns without suspending. invoke hands the profile to a fresh instance made by create and
 * runs it.
 */
package app.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.SellaRel;
import java.util.Set;

public final class SettingsTagsSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object profile;

    public SettingsTagsSuspendFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsTagsSuspendFunction function = new SettingsTagsSuspendFunction(2, continuation);
        function.profile = obj;
        return function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingsTagsSuspendFunction) create((SellaRel) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Example: a profile with permitted apps {a, b} gives {a, b}. A profile whose set is already
     * empty also gives an empty set, so callers cannot tell it from a missing profile.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SellaRel sellaRel = (SellaRel) profile;
        Set permittedApps;
        // Returns the empty set in place of a null profile or a null set, so a missing profile never
        // produces null from here.
        if (sellaRel == null || (permittedApps = sellaRel.getPermittedApps()) == null) {
            permittedApps = kotlin.collections.SetsKt.emptySet();
        }
        return permittedApps;
    }
}
