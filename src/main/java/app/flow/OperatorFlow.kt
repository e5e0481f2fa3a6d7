/*
 * Implements several flow operators in one class, picking one by kind each time the flow is
 * collected. Source and parameter are untyped and are cast to what the chosen branch needs, so a
 * kind paired with the wrong source or parameter fails with a ClassCastException only at collect
 * time. The file-level suppression is what allows calls to the library-internal catchImpl and
 * combineInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import app.screens.StateCollector
import app.ui.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow whose behaviour is selected by [kind]:
 * 0 runs [parameter] on an upstream failure, 1 retries while [parameter] allows it,
 * 2 combines the flows in [source], any other value collects [source] through a wrapping collector.
 */
class OperatorFlow(
    private val source: Any?,
    private val parameter: Any?,
    private val kind: Int,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // catchImpl sends every upstream value to collector and returns the upstream
                // failure, or null on normal completion, so action runs only after a failure and
                // can still emit into the same collector.
                val cause = (source as Flow<Any?>).catchImpl(collector)
                if (cause != null) {
                    val action = parameter as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    action(collector, cause)
                }
            }
            1 -> {
                // Counts retries already made, so the first failure reaches the predicate with 0;
                // a predicate allowing attempt < 3 re-collects three times and rethrows the fourth
                // failure.
                var attempt = 0L
                while (true) {
                    // Each pass collects source again from the start, so values emitted before a
                    // failure are emitted again; normal completion returns.
                    val cause = (source as Flow<Any?>).catchImpl(collector) ?: return
                    val predicate = parameter as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                    if (!predicate(collector, cause, attempt)) throw cause
                    attempt += 1L
                }
            }
            2 -> {
                // Only values[0], values[1] and values[2] reach transform, so source must hold at
                // least three flows; as with combine, nothing is emitted until each flow has
                // produced a value.
                val transform = parameter as suspend (Any?, Any?, Any?) -> Any?
                collector.combineInternal(
                    source as Array<Flow<Any?>>,
                    { null },
                    { values -> emit(transform(values[0], values[1], values[2])) },
                )
            }
            // Kinds 3 and up pass collector and parameter unchanged and differ only in the
            // collector class and fixed number chosen.
            3 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 8))
            4 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 10))
            5 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 11))
            6 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 12))
            7 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 13))
            8 -> (source as Flow<Any?>).collect(StateCollector(collector, parameter, 10))
            9 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 14))
            10 -> (source as Flow<Any?>).collect(StateCollector(collector, parameter, 13))
            11 -> (source as Flow<Any?>).collect(StateCollector(collector, parameter, 14))
            12 -> (source as Flow<Any?>).collect(StateCollector(collector, parameter, 16))
            13 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 16))
            14 -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 17))
            else -> (source as Flow<Any?>).collect(TransformCollector(collector, parameter, 18))
        }
    }
}
