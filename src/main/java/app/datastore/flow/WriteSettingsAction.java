/*
 * Copies one CachedReferrerDetailsEntity into ten preference keys within a single preferences
 * edit. create binds the MutablePreferences receiver to a fresh instance that keeps the same
 * settings. invoke runs that instance's invokeSuspend at once, which sets each key in turn and
 * returns Unit without suspending.
 */
package app.datastore.flow;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import app.prefs.PreferenceKeys;
import app.settings.CachedReferrerDetailsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WriteSettingsAction  extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Passed unchanged to every instance made by create and only read. Its referrer object must be
     * non-null, because four lines call methods on it.
     */
    public final CachedReferrerDetailsEntity settings;
    public Object preferences;

    public WriteSettingsAction(CachedReferrerDetailsEntity cacheEntity, Continuation completion) {
        super(2, completion);
        this.settings = cacheEntity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WriteSettingsAction action = new WriteSettingsAction(this.settings, completion);
        action.preferences = value;
        return action;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((WriteSettingsAction) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key<Boolean> flagKey = PreferenceKeys.flagKey;
        // Fields map to keys as written: referrerKey gets the click id, referrerCodeKey the event
        // id boxed as Integer, referrerSourceKey the user id, and referrerMediumKey the sent flag
        // boxed as Boolean. Each set replaces any earlier value under its key.
        mutablePreferences.set(PreferenceKeys.referrerKey, this.settings.getMobiwardsReferrer().getClickId());
        mutablePreferences.set(PreferenceKeys.referrerCodeKey, Integer.valueOf(this.settings.getMobiwardsReferrer().getEventId()));
        mutablePreferences.set(PreferenceKeys.referrerSourceKey, this.settings.getMobiwardsReferrer().getUserId());
        mutablePreferences.set(PreferenceKeys.referrerMediumKey, Boolean.valueOf(this.settings.getMobiwardsReferrer().isSent()));
        // The four timestamps are boxed as Long. The client and server values for click and
        // install go to separate keys, so neither overwrites the other.
        mutablePreferences.set(PreferenceKeys.clickTimestampKey, Long.valueOf(this.settings.getReferrerClickTimestampSeconds()));
        mutablePreferences.set(PreferenceKeys.installTimestampKey, Long.valueOf(this.settings.getInstallBeginTimestampSeconds()));
        mutablePreferences.set(PreferenceKeys.googlePlayInstantKey, this.settings.getGooglePlayInstantParam());
        mutablePreferences.set(PreferenceKeys.clickServerTimestampKey, Long.valueOf(this.settings.getReferrerClickTimestampServerSeconds()));
        mutablePreferences.set(PreferenceKeys.installServerTimestampKey, Long.valueOf(this.settings.getInstallBeginTimestampServerSeconds()));
        mutablePreferences.set(PreferenceKeys.installVersionKey, this.settings.getInstallVersion());
        return Unit.INSTANCE;
    }
}
