/*
 * Three-argument suspend lambda shaped as a handler that takes a flow collector and a throwable.
 * Each invoke starts a fresh instance whose body returns Unit without emitting, so the given
 * throwable goes no further.
 */
package app.block.ui;

import kotlin.coroutines.Continuation;
import app.coroutines.AppHelpers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ExceptionHandlerCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation2 = (Continuation) obj3;
        // the exception is ignored
        return new ExceptionHandlerCoroutine(3, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        // Nothing is emitted to the collector.
        return Unit.INSTANCE;
    }

    public ExceptionHandlerCoroutine(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }
}
