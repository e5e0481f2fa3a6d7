/*
 * Applies a night-mode flag to AppCompat's process-wide default as a two-argument suspend lambda.
 * create copies the captured flag into a fresh instance bound to a new continuation. invoke builds
 * that instance and runs its body at once. invokeSuspend rethrows a failed resume result before
 * switching the mode, and it returns Unit without ever suspending.
 */
package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatModeSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $nightModeEnabled;

    public AppCompatModeSyncCoroutine(boolean nightModeEnabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$nightModeEnabled = nightModeEnabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AppCompatModeSyncCoroutine(this.$nightModeEnabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but create ignores it, so only the continuation and the
        // captured flag reach the new instance.
        AppCompatModeSyncCoroutine coroutine = (AppCompatModeSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resource) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(resource);
        // 2 is MODE_NIGHT_YES and -1 is MODE_NIGHT_FOLLOW_SYSTEM, so a false flag defers to the
        // system theme rather than forcing light mode.
        if (this.$nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
