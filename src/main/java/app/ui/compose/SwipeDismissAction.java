/*
 * Coroutine body that calls onDismiss once when run. invoke builds a fresh copy through create and
 * runs its invokeSuspend at once with Unit; nothing suspends, so the callback runs within the
 * invoke call.
 */
package app.ui.compose;

import app.coroutines.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// 用于触发关闭回调的协程
public final class SwipeDismissAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDismiss;
    public SwipeDismissAction(Function0 onDismiss, Continuation continuation) {
        super(2, continuation);
        this.onDismiss = onDismiss;
    }
    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Only onDismiss is carried over. The scope in p1 is cast in invoke but not otherwise
        // used.
        return new SwipeDismissAction(this.onDismiss, continuation);
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        SwipeDismissAction dismissAction = (SwipeDismissAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        dismissAction.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If this throws, onDismiss is not called.
        AppHelpers.throwOnFailure(result);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
