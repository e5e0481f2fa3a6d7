/*
 * Forwards each number as baseTime plus the value minus the later of the AppInfo timestamp and
 * range start.
 */
package app.service.tasks

import app.data4.AppInfo
import kotlinx.coroutines.flow.FlowCollector

class UsageTimeAdjuster(
    private val upstream: FlowCollector<Any?>,
    private val usage: AppInfo?,
    private val timeRange: Pair<Long, Long>,
    private val baseTime: Long,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Example: baseTime 100, value 5000, timestamp 1000, range start 2000 gives 3100; a null
        // AppInfo gives 100.
        val usage = (value as Number).toLong()
        return upstream.emit(
            if(this.usage != null)
                baseTime + (usage -
                    this.usage.timestamp.coerceAtLeast(timeRange.first))
            else baseTime
        )
    }
}
