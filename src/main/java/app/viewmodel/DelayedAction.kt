/*
 * Feeds a collector the flow of a block over scheduleRepository, chosen by variant.
 */
package app.viewmodel

import L7.l_2
import app.model.BreakProcess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DelayedAction(
    private val variant: Int,
    private val scheduleRepository: BreakProcess
) {

    // Switches the collector over to a flow built for the latest emitted id.
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        id: Any?
    ) {
        // Variants 0 and 2 pass the id, as a Long, to the break or schedule block; 1 and every
        // other value use the block with no id.
        when (variant) {
            0 -> {
                val lockId = (id as Number).toLong()
                collector.emitAll(l_2(BreakByIdBlock(lockId, scheduleRepository), 3))
            }
            1 -> {
                (id as Number).toLong()
                collector.emitAll(l_2(BreakBlock(scheduleRepository), 3))
            }
            2 -> {
                val lockId = (id as Number).toLong()
                collector.emitAll(l_2(ScheduleByIdBlock(lockId, scheduleRepository), 3))
            }
            else -> {
                (id as Number).toLong()
                collector.emitAll(l_2(ScheduleBlock(scheduleRepository), 3))
            }
        }
    }
}
