/*
 * A hand-written coroutine state machine. create copies the lambda and stores its first argument
 * in value, and invoke runs a fresh copy from label 0. That first step casts value to K7.w_2 and
 * wraps it with block in a ScopedListener. It passes the listener and view to ViewCompat.H, then
 * hands the scope and a CaseDispatcher for the view to A7.p_2.e. On resume, label 1 only rethrows
 * a failed result.
 */
package app.ui.compose2

import android.view.View

import androidx.core.view.ViewCompat
import app.ui.CaseDispatcher
import app.ui.compose.DispatchFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import listeners.ScopedListener

class WindowInsetsSuspendLambda(
    val view: View,
    val block: DispatchFunction,
    c: Continuation<Any?>
) : SuspendLambda(2, c),
    Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var value: Any? = null

    override fun create(t1: Any?, c: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = c as Continuation<Any?>
        // value carries t1 into invokeSuspend, which reads it there as the scope.
        val lambda = WindowInsetsSuspendLambda(view, block, completion); lambda.value = t1; return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call runs a new instance, so label and value start fresh and are never shared
        // between calls.
        return (create(p1, p2 as Continuation<*>) as WindowInsetsSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val coroutineSuspend = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                o.getOrThrow()
                val scope = this.value as K7.w_2
                val listener = ScopedListener(scope, this.block, 5)
                ViewCompat.H(this.view, listener)
                // suspends until the scope closes, then runs the closer
                val closer = CaseDispatcher(this.view, 13)
                // label is set before the suspending call so that a later resume enters branch 1
                // instead of repeating the setup.
                label = 1
                if (A7.p_2.e(scope, closer, this) === coroutineSuspend) {
                    return coroutineSuspend
                }
            }
            1 -> o.getOrThrow()
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        return Unit
    }
}
