package app.coroutine

import app.di.ServiceContainer
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of [BranchingFlow]: hands each upstream value (the cached install referrer read by
 * FlowMapper kind 2) on to [downstream]. [mapper] is the service container the flow was built with.
 */
class BranchCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: ServiceContainer,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
