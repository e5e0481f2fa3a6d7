/*
 * Writes an incoming number into a MutableLongState. invoke uses create to build a fresh instance
 * that shares the state and stores the number's int value. invokeSuspend then checks the resume
 * value with AppHelpers.throwOnFailure and sets the state to that value widened to long.
 */
package app.action;

import androidx.compose.runtime.MutableLongState;
import app.coroutines.AppHelpers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentLambdaD extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final MutableLongState state;

    public ContentLambdaD(MutableLongState mutableLongState, Continuation continuation2) {
        super(2, continuation2);
        this.state = mutableLongState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ContentLambdaD contentLambdaD = new ContentLambdaD(this.state, continuation2);
        // intValue truncates larger values: a Long of 5,000,000,000 becomes 705,032,704, and that
        // is what the state receives.
        contentLambdaD.value = ((Number) obj).intValue();
        return contentLambdaD;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ContentLambdaD) create(new Integer(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // Example: invoking with 7 leaves the state's long value at 7; the write happens
        // synchronously before Unit is returned.
        this.state.setLongValue((long) this.value);
        return Unit.INSTANCE;
    }
}
