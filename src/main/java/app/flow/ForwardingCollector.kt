package app.flow

import app.usage.UsageSnapshot
import app.ui.compose2.Direction
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector that forwards to [downstream] and keeps state in [ref]; [kind] selects the behaviour:
 * 0 records a failure thrown downstream, 1 forwards only snapshots newer than the last one,
 * any other value emits the [Direction] in which an index moved.
 */
class ForwardingCollector(
    private val ref: Ref.ObjectRef<Any?>,
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * This always sets kind 0, and takes its arguments in the opposite order.
     */
    constructor(downstream: FlowCollector<Any?>, ref: Ref.ObjectRef<Any?>) : this(ref, downstream, 0)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 ->
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // Recorded before rethrowing, so ref shows the failure was raised downstream.
                    ref.element = e
                    throw e
                }
            1 -> {
                val snapshot = value as UsageSnapshot
                val last = ref.element
                // Equal timestamps are dropped too: after 100, another 100 is skipped and 101
                // passes. ref keeps the emitted copy.
                if (last != null && (last as UsageSnapshot).timestamp >= snapshot.timestamp) return
                val copy = UsageSnapshot.copyOf(snapshot)
                ref.element = copy
                downstream.emit(copy)
            }
            else -> {
                val index = (value as Number).toInt()
                val previous = ref.element as Int?
                ref.element = index
                // The same index emits nothing, though ref still updates. For example, 3 then 1
                // gives Backward.
                when {
                    previous == null -> downstream.emit(Direction.None)
                    previous > index -> downstream.emit(Direction.Backward)
                    previous < index -> downstream.emit(Direction.Forward)
                }
            }
        }
    }
}
