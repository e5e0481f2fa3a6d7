package app.ui.compose;

import androidx.compose.runtime.MutableLongState;

/**
 * Writes the int it is given into durationState.
 */
public final class DurationStateUpdater extends m7.i implements u7.e {
    public int milliseconds;
    public final MutableLongState durationState;

    public DurationStateUpdater(MutableLongState mutableLongState, k7.e continuation2) {
        super(2, continuation2);
        this.durationState = mutableLongState;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation2) {
        DurationStateUpdater durationStateUpdater = new DurationStateUpdater(this.durationState, continuation2);
        // Each copy holds its own value, so runs do not share the field.
        durationStateUpdater.milliseconds = ((Number) obj).intValue();
        return durationStateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is reduced to an int here, so a fractional or long Number is truncated.
        DurationStateUpdater durationStateUpdater = (DurationStateUpdater) create(Integer.valueOf(((Number) obj).intValue()), (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        durationStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 coroutineSingletons = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        // The int is widened to long for durationState.l.
        this.durationState.l(this.milliseconds);
        return g7.p_2.a;
    }
}
