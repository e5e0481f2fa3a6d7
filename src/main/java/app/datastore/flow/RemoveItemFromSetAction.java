/*
 * Removes one string from the string set stored under PreferenceKeys.itemSetKey during a
 * preferences edit. invoke calls create for a fresh instance bound to the MutablePreferences
 * receiver, then runs its invokeSuspend. invokeSuspend copies the stored set, drops item and
 * writes the copy back in one step, returning Unit.
 */
package app.datastore.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import app.prefs.PreferenceKeys;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RemoveItemFromSetAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String item;
    /**
     * Set only by create and read as MutablePreferences in invokeSuspend, so it must be assigned
     * before the body runs.
     */
    public Object preferences;

    public RemoveItemFromSetAction(String item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RemoveItemFromSetAction action = new RemoveItemFromSetAction(this.item, completion);
        action.preferences = value;
        return action;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((RemoveItemFromSetAction) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Set<String> items;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure carried by the resume value is thrown before the set is read.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Boolean> flagKey = PreferenceKeys.flagKey;
        Preferences.Key<Set<String>> setKey = PreferenceKeys.itemSetKey;
        // The copy keeps the stored set unchanged while item is removed. Example: {"a","b"} minus
        // "a" writes {"b"}. Removing an absent "c" writes the same set back. A missing key ends up
        // holding an empty set.
        Set<String> stored = mutablePreferences.get(setKey);
        if (stored == null || (items = CollectionsKt.toMutableSet(stored)) == null) {
            items = new LinkedHashSet();
        }
        items.remove(this.item);
        mutablePreferences.set(setKey, items);
        return Unit.INSTANCE;
    }
}
