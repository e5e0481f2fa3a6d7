package app.ui.compose2

import app.analytics.AnalyticsHolder
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.core.os.BundleKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * This shows an indefinite snackbar only when the first argument is exactly false. If the action
 * is taken, it logs an event and calls onDismissed with true.
 */
class SnackbarSuspendLambda(
    val hostState: SnackbarHostState,
    val message: String,
    val actionLabel: String?,
    val onDismissed: (Any?) -> Any?,
    c: Continuation<Any?>
) :
    SuspendLambda(2, c),
    Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var result: Any? = null
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>

        val lambda = SnackbarSuspendLambda(
            hostState, message,
            actionLabel, onDismissed, completion
        )
        lambda.result = p1
        return lambda
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(p1, p2 as Continuation<*>) as SnackbarSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any?
        when (label) {
            0 -> {
                o.getOrThrow()
                // Anything but false, including null or true, returns without showing a snackbar.
                if (result != false) {
                    return Unit
                }
                val duration = SnackbarDuration.Indefinite
                // The label becomes 1 before the call, so a resume reads the SnackbarResult from o
                // instead of showing the snackbar again.
                label = 1
                outcome = hostState.b(message, actionLabel, true, duration, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> outcome = o.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Ordinal 1 is SnackbarResult.ActionPerformed. A plain dismissal (0) does nothing.
        when ((outcome as SnackbarResult).ordinal) {
            0 -> {}
            1 -> {
                val params = BundleKt.a()
                AnalyticsHolder.getAnalytics().logEvent(params, "tracking_device_bar_y")
                onDismissed.invoke(true)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
