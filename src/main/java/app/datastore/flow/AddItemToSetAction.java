/*
 * Adds one string to the string set stored under PreferenceKeys.itemSetKey during a preferences
 * edit. invoke goes through create, which builds a fresh instance holding the MutablePreferences
 * receiver, and then runs that instance's invokeSuspend. invokeSuspend copies the stored set, adds
 * item, writes the copy back and returns Unit without suspending.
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

public final class AddItemToSetAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String item;
    /**
     * Receiver of the edit, assigned only in create; invokeSuspend casts it to MutablePreferences,
     * so it must be set before that runs.
     */
    public Object preferences;

    public AddItemToSetAction(String item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AddItemToSetAction action = new AddItemToSetAction(this.item, completion);
        action.preferences = value;
        return action;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((AddItemToSetAction) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Set<String> items;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the preferences are touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Boolean> flagKey = PreferenceKeys.flagKey;
        Preferences.Key<Set<String>> setKey = PreferenceKeys.itemSetKey;
        // The code changes a copy, so the set returned by get is left as it was. Example: stored
        // {"a"} with item "b" becomes {"a","b"}. Adding "a" again leaves {"a"}, and it is still
        // written back. An absent key starts from an empty LinkedHashSet.
        Set<String> stored = mutablePreferences.get(setKey);
        if (stored == null || (items = CollectionsKt.toMutableSet(stored)) == null) {
            items = new LinkedHashSet();
        }
        items.add(this.item);
        mutablePreferences.set(setKey, items);
        return Unit.INSTANCE;
    }
}
