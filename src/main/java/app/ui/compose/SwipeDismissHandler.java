/*
 * Coroutine body that runs with the new value of a swipe-to-dismiss box. Only an EndToStart value
 * counts: it then reads the file from fileSource and passes it to onDismissed. create stores the
 * swipe value on a fresh copy, and invoke runs that copy at once without suspending.
 */
package app.ui.compose;

import androidx.compose.material3.SwipeToDismissBoxValue;

import app.coroutines.AppHelpers;
import app.data4.DataExport;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// 用于处理Box滑动关闭时的回调函数
public final class SwipeDismissHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onDismissed;
    public final DataExport fileSource;
    /**
     * Set only on copies made by create; the instance that create is called on keeps null.
     * invokeSuspend must therefore run on a copy, which invoke ensures.
     */
    public Object value;
    public SwipeDismissHandler(Function1 onDismissed, DataExport fileSource, Continuation continuation) {
        super(2, continuation);
        this.onDismissed = onDismissed;
        this.fileSource = fileSource;
    }
    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        SwipeDismissHandler handler = new SwipeDismissHandler(this.onDismissed, this.fileSource, continuation);
        handler.value = p1;
        return handler;
    }
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a SwipeToDismissBoxValue, or the cast throws before anything runs.
        SwipeDismissHandler handler = (SwipeDismissHandler) create((SwipeToDismissBoxValue) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwOnFailure(result);
        // Any other value skips the callback; for example, StartToEnd returns Unit without calling
        // onDismissed.
        if ((SwipeToDismissBoxValue) value == SwipeToDismissBoxValue.EndToStart) {
            // The file is read only at dismissal time, so it reflects fileSource as it is at that
            // moment.
            File file = fileSource.getFile();
            this.onDismissed.invoke(file);
        }
        return Unit.INSTANCE;
    }
}
