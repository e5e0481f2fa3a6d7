/*
 * Stores the suspended state of RestoreDataWorker.restoreUsageReports so it can continue. Its
 * fields keep the call's locals, and invokeSuspend re-enters the function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixnovio

import app.data4.RestoreReports
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of RestoreDataWorker.restoreUsageReports
class RestoreStepOneContinuation(val worker: RestoreDataWorker, completion: Continuation<Any?>?)
    : ContinuationImpl(completion) {
    var userKey: String? = null
    var userRef: Ref.ObjectRef<*>? = null
    var restoreInfo: RestoreReports? = null
    var startMillis: Long = 0
    var endMillis: Long = 0
    var timeoutMillis: Long = 0
    /**
     * The value or exception the call was resumed with, kept for the re-entered function.
     */
    var result: Result<Any?>? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or 0x80000000.toInt()
        // Here worker and null come first, then three zeros, unlike restoreRemainingUsage's order.
        return RestoreDataWorker.restoreUsageReports(worker, null, 0, 0, 0, this)
    }
}
