/*
 * Coroutine block that performs one haptic feedback on the held View each time it is invoked.
 * invoke unboxes the Int argument and builds a fresh copy through create. It then runs that copy's
 * invokeSuspend at once; the call never suspends and returns Unit.
 */
package app.usage.ui;

import android.view.View;

public final class HapticFeedbackEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final View view;

    public HapticFeedbackEffect(View view, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new HapticFeedbackEffect(this.view, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A non-Number argument throws ClassCastException. The number itself is not kept, because
        // create ignores it, so every value gives the same feedback.
        int intValue = ((Number) value).intValue();
        kotlin.coroutines.Continuation typedContinuation = (kotlin.coroutines.Continuation) continuation;
        HapticFeedbackEffect effect = (HapticFeedbackEffect) create(Integer.valueOf(intValue), typedContinuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure, before the view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // The feedback constant 4 and the flags 2 are passed unchanged to
        // View.performHapticFeedback.
        this.view.performHapticFeedback(4, 2);
        return kotlin.Unit.INSTANCE;
    }
}
