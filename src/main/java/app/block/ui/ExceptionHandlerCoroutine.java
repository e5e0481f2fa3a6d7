package app.block.ui;

import kotlin.coroutines.Continuation2;
import app.coroutines.AppHelpers;
import app.flow.FlowCollector;
import app.functions.ItemContent;
import app.intrinsics.CoroutineSingletons;
import app.suspending.SuspendLambda;
import app.util3.Unit;

/**
 * Takes a collector, a throwable and a continuation, does nothing with them and completes with
 * Unit.
 */
public final class ExceptionHandlerCoroutine extends SuspendLambda implements ItemContent {
    /**
     * Builds a new instance on each call and runs it at once, because the body never suspends.
     */
    @Override
    public final Object renderItem(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation2 continuation2 = (Continuation2) obj3;
        // the exception is ignored
        return new ExceptionHandlerCoroutine(3, continuation2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public ExceptionHandlerCoroutine(int arity, Continuation2 continuation2) {
        super(arity, continuation2);
    }
}
