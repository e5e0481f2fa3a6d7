package app.data.local

import app.device.MonitorEventMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes each value of [upstream] on through a MonitorEventMapper of the given [kind]. */
class MappedFlow<T>(private val upstream: Flow<T>, private val kind: Int) : Flow<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MonitorEventMapper(collector as FlowCollector<Any?>, kind))
    }
}
