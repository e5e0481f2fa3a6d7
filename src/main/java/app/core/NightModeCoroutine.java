/*
 * Suspend block that sets the app-wide AppCompat night mode from one flag: on forces night mode,
 * off returns the choice to the system setting. It never suspends, so invoke runs it to completion
 * at once and returns Unit.
 */
package app.core;

import androidx.appcompat.app.AppCompatDelegate;

import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NightModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;

    public NightModeCoroutine(boolean z, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NightModeCoroutine(this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create, carrying enabled over, so each run has
        // its own continuation.
        NightModeCoroutine coroutine = (NightModeCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        if (this.enabled) {
            // 2 is MODE_NIGHT_YES; the -1 below is MODE_NIGHT_FOLLOW_SYSTEM.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(-1);
        }

        return Unit.INSTANCE;
    }
}
