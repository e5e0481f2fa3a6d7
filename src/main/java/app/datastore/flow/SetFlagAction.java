/*
 * Writes a Boolean under PreferenceKeys.flagKey during a preferences edit. create gives each edit
 * a fresh instance holding the MutablePreferences receiver. invoke runs that instance's
 * invokeSuspend at once, which stores enabled and returns Unit without suspending.
 */
package app.datastore.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import app.prefs.PreferenceKeys;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The constructor fixes this value and no constructor takes it, so every run writes the same
     * value.
     */
    public final boolean enabled;
    public Object preferences;

    public SetFlagAction(Continuation completion) {
        super(2, completion);
        // The flag is always written as false.
        this.enabled = false;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy built here also gets enabled from the constructor, so it matches this instance.
        SetFlagAction action = new SetFlagAction(completion);
        action.preferences = value;
        return action;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SetFlagAction) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before anything is written.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Boolean> flagKey = PreferenceKeys.flagKey;
        mutablePreferences.set(PreferenceKeys.flagKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
