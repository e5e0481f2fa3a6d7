package app.usage.ui;

import android.view.View;

/**
 * Coroutine block that fires haptic feedback on view each time it is invoked. The int argument is
 * ignored.
 */
public final class HapticFeedbackEffect extends m7.i implements u7.e {
    public final View view;

    public HapticFeedbackEffect(View view, k7.e continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final k7.e create(Object value, k7.e continuation) {
        return new HapticFeedbackEffect(this.view, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        int intValue = ((Number) value).intValue();
        k7.e typedContinuation = (k7.e) continuation;
        // Each call builds a fresh instance and runs its body at once, with no suspension point.
        HapticFeedbackEffect effect = (HapticFeedbackEffect) create(Integer.valueOf(intValue), typedContinuation);
        g7.p_2 unit = g7.p_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        l7.a_2 coroutineSuspended = l7.a_2.COROUTINE_SUSPENDED;
        v0.d_2.q(result);
        // The boolean returned by performHapticFeedback is ignored.
        this.view.performHapticFeedback(4, 2);
        return g7.p_2.a;
    }
}
