/*
 * Holds the state of a suspended PeriodDataWorker.restoreRemainDaysUsage call: the fields keep
 * values across a suspension, and invokeSuspend re-enters that function with this object as its
 * continuation. The suppression is what lets the file extend the standard library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixnovio

import app.data4.RestoreReports
import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.PeriodDataWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.B_2

class PeriodDataContinuation(
    val worker: PeriodDataWorker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var key: String? = null
    var settings: LicenseTier? = null
    var ref: B_2? = null
    var session: RestoreReports? = null
    var startTime: Long = 0
    var endTime: Long = 0
    var elapsed: Long = 0
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // The resume value is stored before re-entry so that the resumed worker call can read it
        // from this object.
        this.result = result
        // the sign bit marks a resumed call for the worker's state machine
        state = state or Int.MIN_VALUE
        return PeriodDataWorker.restoreRemainDaysUsage(0L, 0L, 0L, worker, null, null, this)
    }
}
