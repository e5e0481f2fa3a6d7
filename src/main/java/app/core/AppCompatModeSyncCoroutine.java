package app.core;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppCompatModeSyncCoroutine extends m7.i implements u7.e {
    public final boolean $nightModeEnabled;

    public AppCompatModeSyncCoroutine(boolean nightModeEnabled, k7.e continuation) {
        super(2, continuation);
        this.$nightModeEnabled = nightModeEnabled;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new AppCompatModeSyncCoroutine(this.$nightModeEnabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppCompatModeSyncCoroutine coroutine = (AppCompatModeSyncCoroutine) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resource) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(resource);
        if (this.$nightModeEnabled) {
            AppCompatDelegate.z(2);
        } else {
            AppCompatDelegate.z(-1);
        }
        return g7.p_2.a;
    }
}
