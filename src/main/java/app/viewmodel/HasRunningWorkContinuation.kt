/*
 * Returns true when any given WorkManager entry is in the RUNNING state.
 */
package app.viewmodel

import androidx.work.WorkInfo

class HasRunningWorkContinuation {
    suspend fun run(workInfos: List<WorkInfo>): Boolean {
        if (workInfos.isEmpty()) { return false }
        return workInfos.any { info -> (info.state == WorkInfo.State.RUNNING) }
    }
}
