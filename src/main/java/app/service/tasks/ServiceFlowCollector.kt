/*
 * Streams running-app history to a caller-supplied collector, driven by ticks observed from
 * EventBus starting at initialTimestamp. A private type code, chosen by the public constructors,
 * decides which tick field becomes the window end and which recovery step is applied. For each
 * tick, the history is loaded for the window ending at that value, and the per-tick flows are
 * merged into one. The invoke call suspends while emitting, so the caller stays busy until the
 * merged flow ends.
 */
package app.service.tasks

import app.events.EventBus
import com.fenvarex.appdetox.qualitytimeforself.service.QTService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

/**
 * usageStatisticsType 0 uses currentFlowsCount ticks with recoverHistories. Any other value uses
 * periodicFlowCount ticks with recoverLatest.
 */
class ServiceFlowCollector private constructor(
    private val usageStatisticsType: Int,
    private val initialTimestamp: Long,
    private val service: QTService,
    private val nonPrivilegedMode: Boolean,
    private val historyIncludesCurrentApp: Boolean,
    private val currentAppActiveWindow: Long,
) {
    // This variant always includes the current app in the history.
    constructor(
        initialTimestamp: Long,
        service: QTService,
        nonPrivilegedMode: Boolean,
        currentAppActiveWindow: Long,
    ) : this(0, initialTimestamp, service, nonPrivilegedMode, true, currentAppActiveWindow)

    /**
     * Sets type 1. Here the caller decides whether the current app is included in the history.
     */
    constructor(
        initialTimestamp: Long,
        service: QTService,
        nonPrivilegedMode: Boolean,
        historyIncludesCurrentApp: Boolean,
        currentAppActiveWindow: Long,
    ) : this(1, initialTimestamp, service, nonPrivilegedMode, historyIncludesCurrentApp, currentAppActiveWindow)

    /**
     * When enabled is false, the collector receives nothing and the call returns at once, because
     * emitAll on an empty flow completes immediately.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>, enabled: Boolean) {
        // Nothing is emitted while disabled.
        val realtimeFlowDispatcher: Flow<Any?> =
            if (enabled) {
                when (usageStatisticsType) {
                    0 -> {
                        // Each tick value is used as the end timestamp of a window. flatMapMerge
                        // runs the loads concurrently, so entries from a later tick may arrive
                        // before those of an earlier one.
                        EventBus
                            .observeFrom(initialTimestamp)
                            .map { flowTick ->
                                flowTick.currentFlowsCount
                            }.flatMapMerge(
                                RunningAppHistoryFlow(
                                    service,
                                    nonPrivilegedMode,
                                    historyIncludesCurrentApp,
                                    currentAppActiveWindow,
                                )::invoke,
                            ).recoverHistories(
                                service = service,
                                nonPrivilegedMode = nonPrivilegedMode,
                                historyIncludesCurrentApp = historyIncludesCurrentApp,
                            )
                    }

                    else -> {
                        // Uses the same windowing as RunningAppHistoryFlow, written inline, but
                        // keyed on periodicFlowCount instead of currentFlowsCount.
                        EventBus
                            .observeFrom(initialTimestamp)
                            .map { flowTick ->
                                flowTick.periodicFlowCount
                            }.flatMapMerge { timestamp ->
                                service.getRunningAppHistory.repository
                                    .loadRunningAppHistory(
                                        isNonPrivileged = nonPrivilegedMode,
                                        historyIncludesCurrentApp = historyIncludesCurrentApp,
                                        beginTimestamp = timestamp - currentAppActiveWindow,
                                        endTimestamp = timestamp,
                                    ).asFlow()
                            }.recoverLatest(
                                service = service,
                                nonPrivilegedMode = nonPrivilegedMode,
                                historyIncludesCurrentApp = historyIncludesCurrentApp,
                            )
                    }
                }
            } else {
                emptyFlow()
            }

        flowCollector.emitAll(realtimeFlowDispatcher)
    }
}
