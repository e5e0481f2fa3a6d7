/*
 * Reports whether at least one of the given WorkManager entries is in the RUNNING state.
 */
package app.viewmodel

import androidx.work.WorkInfo

class HasRunningWorkCheckContinuation {
    suspend fun run(workInfos: List<WorkInfo>): Boolean {
        if (workInfos.isEmpty()) { return false }
        return workInfos.any { info -> (info.state == WorkInfo.State.RUNNING) }
    }
}
