package app.sellarel.ui;

public final class DurationCallbackEffect extends m7.i implements u7.e {

    public final u7.c_2 callback;
    /**
     * Declared as ProfileKey but must be a ScheduleId at runtime. invokeSuspend casts it and
     * throws ClassCastException otherwise.
     */
    public final ProfileKey durationHolder;

    public DurationCallbackEffect(u7.c_2 callback, ProfileKey durationHolder, k7.e continuation) {
        super(2, continuation);
        this.callback = callback;
        this.durationHolder = durationHolder;
    }

    @Override
    public final k7.e create(Object obj, k7.e continuation) {
        return new DurationCallbackEffect(this.callback, this.durationHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationCallbackEffect effect = (DurationCallbackEffect) create((I7.F_2) obj, (k7.e) obj2);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l7.a_2 suspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(obj);
        long scheduleId = ((ScheduleId) this.durationHolder).scheduleId;
        // callback takes an object, so the long id is boxed before the call.
        Long boxedId = new Long(scheduleId);
        this.callback.invoke(boxedId);
        return g7.p_2.a;
    }
}
