/*
 * Returns usage events between beginTime and endTime as AppInfoEntity records. Events are queried
 * on every API level, but they are only read on API 29 and above; older levels get an empty list.
 */
package app.device

import android.app.usage.UsageEvents
import app.lock.model.PauseState
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity

class UsageEventsQuery(private val monitor: app.monitoring.AppUsageMonitor, private val beginTime: Long, private val endTime: Long) {
    suspend fun query(): List<AppInfoEntity> {
        val events = monitor.usageStatsManager.get().queryEvents(beginTime, endTime)
        return if (android.os.Build.VERSION.SDK_INT >= 29) {
            // Only event type 15 passes this filter. It is neither 1 nor 2, so the mapping below
            // turns every kept event into PauseState.Unknown.
            val stateFilter = listOf(15)
            val filtered = mutableListOf<UsageEvents.Event>()
            while (events.hasNextEvent()) {
                // A new Event is needed on each pass because the filtered list holds a reference
                // to every stored object.
                val event = UsageEvents.Event()
                events.getNextEvent(event)
                if (event.eventType in stateFilter) filtered.add(event)
            }
            filtered.map {
                val type = when (it.eventType) {
                    1 -> PauseState.Resumed
                    2 -> PauseState.Paused
                    else -> PauseState.Unknown
                }
                AppInfoEntity(type, it.packageName, it.timeStamp, it.className)
            }
        } else {
            emptyList()
        }
    }
}
