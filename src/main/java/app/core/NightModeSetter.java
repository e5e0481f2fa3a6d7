/*
 * Flow collector that turns each emitted Boolean into an AppCompat night-mode change. Its three
 * shared instances differ only in mode. Mode 0 runs NightModeCoroutine on the main dispatcher,
 * mode 1 runs AppCompatModeSyncCoroutine there, and any other mode sets the night mode directly on
 * the collecting thread. Values must be non-null Booleans; anything else fails at the cast or the
 * unboxing.
 */
package app.core;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class NightModeSetter implements FlowCollector {
    public static final NightModeSetter NIGHT_MODE_DIRECT;
    public static final NightModeSetter NIGHT_MODE_PERSISTED;
    public static final NightModeSetter NIGHT_MODE_TEMPORARY;
    /**
     * Chooses the branch in emit: 0 and 1 switch to the main dispatcher, and every other value
     * applies the change in place.
     */
    public final int mode;

    static {
        NIGHT_MODE_PERSISTED = new NightModeSetter(0);
        NIGHT_MODE_TEMPORARY = new NightModeSetter(1);
        NIGHT_MODE_DIRECT = new NightModeSetter(2);
    }

    public NightModeSetter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        boolean enabled = false;
        switch(this.mode) {
            case 0: {
                enabled = ((Boolean)value).booleanValue();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                Object result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new NightModeCoroutine(enabled, null), continuation);
                // withContext may suspend. The suspension marker is returned so the caller resumes
                // after the main-thread work finishes.
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }
            case 1: {
                enabled = ((Boolean)value).booleanValue();
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                Object result = kotlinx.coroutines.BuildersKt.withContext(dispatcher, new AppCompatModeSyncCoroutine(enabled, null), continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }

                return unit;
            }
            default: {
                if(((Boolean)value).booleanValue()) {
                    enabled = true;
                }

                // true maps to MODE_NIGHT_YES (2) and false to MODE_NIGHT_FOLLOW_SYSTEM (-1). This
                // is the same mapping as NightModeCoroutine, without a thread switch.
                if(enabled) {
                    AppCompatDelegate.setDefaultNightMode(2);
                    return unit;
                }

                AppCompatDelegate.setDefaultNightMode(-1);
                return unit;
            }
        }
    }
}
