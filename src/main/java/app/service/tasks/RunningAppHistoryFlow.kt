/*
 * Loads the running-app history for a fixed-length window that ends at a given timestamp, and
 * returns the loaded entries as a flow.
 */
package app.service.tasks

import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

class RunningAppHistoryFlow(
    private val service: QTService,
    private val nonPrivilegedMode: Boolean,
    private val historyIncludesCurrentApp: Boolean,
    private val currentAppActiveWindow: Long,
) {
    /**
     * The window is [t - currentAppActiveWindow, t]. For example, t = 100000 with a window of 5000
     * queries 95000 to 100000.
     */
    suspend operator fun invoke(incomingTimeStamp: Long): Flow<EntityHistory2> {
        val actualHistory =
            service.getRunningAppHistory.repository.loadRunningAppHistory(
                isNonPrivileged = nonPrivilegedMode,
                historyIncludesCurrentApp = historyIncludesCurrentApp,
                beginTimestamp = incomingTimeStamp - currentAppActiveWindow,
                endTimestamp = incomingTimeStamp,
            )
        return actualHistory.asFlow()
    }
}
