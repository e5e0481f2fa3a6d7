/*
 * Carries restoreRemainingUnlocks' saved locals, including the subscription tier and a
 * RestoreUnlocksCounts value, across suspensions. invokeSuspend saves the resume result and
 * re-enters the function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixnovio

import app.data4.RestoreUnlocksCounts
import app.lock.model.LicenseTier
import com.fenvarex.appdetox.qualitytime.worker.RestoreDataWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation of RestoreDataWorker.restoreRemainingUnlocks
class RestoreStepTwoContinuation(val worker: RestoreDataWorker, completion: Continuation<Any?>?)
    : ContinuationImpl(completion) {
    var userKey: String? = null
    var subscriptionTier: LicenseTier? = null
    /**
     * A Ref.ObjectRef box, so a value set inside a lambda is visible after it.
     */
    var userRef: Ref.ObjectRef<*>? = null
    var restoreInfo: RestoreUnlocksCounts? = null
    var startMillis: Long = 0
    var endMillis: Long = 0
    var timeoutMillis: Long = 0
    var result: Result<Any?>? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        state = state or 0x80000000.toInt()
        // Arguments follow restoreRemainingUsage's order: three zeros, worker, two nulls, then
        // this continuation with its saved fields.
        return RestoreDataWorker.restoreRemainingUnlocks(0, 0, 0, worker, null, null, this)
    }
}
