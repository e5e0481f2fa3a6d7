package app.datastore.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The flow side of [FlowMapper]: each value of [upstream] goes through FlowMapper's variant [kind]. */
class FlowMapper2(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(FlowMapper(collector, kind))
}
