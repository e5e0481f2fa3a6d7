/*
 * Implements one FlowCollector whose emit behaviour is picked by the integer previous, with the
 * three untyped fields alerted, dismissedEvent and dropped cast to different types in each branch.
 * Modes cover: alert-list snackbars, skipping consecutive values with equivalent keys, skipping
 * values until a predicate first fails, undispatched forwarding in a fixed context, routing a
 * Boolean to one of two navigation callbacks, pairing usage reports into sessions, and email
 * validation. Any state that persists between emits lives in the Ref or MutableState objects
 * handed in, so the caller owns it and can read it. The casts only succeed when the constructor
 * arguments match the chosen mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import android.content.res.Resources
import android.util.Patterns
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.R
import app.data5.EmailRepository
import app.data.UsageLabelResolver
import app.model.UsageAlert
import app.model.UsageReport
import app.model.UsageSession
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

// Collector whose behaviour is selected by [previous]
class ResultCollector(
    val previous: Int,
    val alerted: Any,
    val dismissedEvent: Any,
    val dropped: Any
) : FlowCollector<Any?> {

    /**
     * Builds the mode-3 variant from the emit context, that context's thread-context elements and
     * a lambda that forwards each value to downstream.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(
        3,
        emitContext,
        threadContextElements(emitContext),
        emitInto(downstream)
    )

    override suspend fun emit(value: Any?) {
        when (previous) {
            0 -> collectAlerts(value as List<UsageAlert>)

            1 -> {
                val distinct = alerted as DistinctFlowImpl<Any?>
                val key = distinct.keySelector(value)
                val previousKey = dismissedEvent as Ref.ObjectRef<Any?>
                // NULL marks that no key has been seen, so the first value always passes; after
                // that a value passes only when its key is not equivalent to the last passed key.
                // For example, keys 1, 1, 2, 1 pass the first, third and fourth values.
                if (previousKey.element === NULL || !distinct.areEquivalent(previousKey.element, key)) {
                    previousKey.element = key
                    (dropped as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {
                val matched = alerted as Ref.BooleanRef
                val downstream = dismissedEvent as FlowCollector<Any?>
                // After one value fails the predicate, the flag stays true and every later value
                // passes without being tested. For example, with predicate x < 3, the values 1, 2,
                // 5, 1 emit 5 and 1.
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(dropped as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }

            3 -> {
                withContextUndispatched(
                    alerted as CoroutineContext,
                    value,
                    dismissedEvent,
                    dropped as suspend (Any?) -> Unit
                )
            }

            4 -> {
                val entry = alerted as NavBackStackEntry
                // Each State is read at emit time, so the latest lambda stored in it is the one
                // invoked.
                if (value as Boolean) {
                    (dismissedEvent as State<(NavBackStackEntry) -> Unit>).value.invoke(entry)
                } else {
                    (dropped as State<(NavBackStackEntry) -> Unit>).value.invoke(entry)
                }
            }

            5 -> collectReport(value as UsageReport)

            else -> {
                val newEmailText = value as String
                val errorCollector = alerted as FlowCollector<String?>
                // Empty input clears the error instead of reporting a format problem;
                // whitespace-only input is not empty and goes on to the pattern check.
                if (newEmailText.isEmpty()) {
                    errorCollector.emit(null)
                    return
                }

                // Matching uses the trimmed text, while checkEmail below receives the untrimmed
                // text.
                val isValidEmail =
                    Patterns.EMAIL_ADDRESS.matcher(newEmailText.trim()).matches()
                if (!isValidEmail) {
                    errorCollector.emit(
                        (dismissedEvent as Resources).getString(R.string.email_format)
                    )
                    return
                }

                // Reached only when the format check passes; a failed Result emits the
                // cloud_auth_failed message and a successful one clears the error with null.
                val cloudResult =
                    (dropped as EmailRepository).checkEmail(newEmailText)
                if (cloudResult.isFailure) {
                    errorCollector.emit(
                        (dismissedEvent as Resources).getString(R.string.cloud_auth_failed)
                    )
                } else {
                    errorCollector.emit(null)
                }
            }
        }
    }

    /**
     * The Ref holds the pending report between calls. Ordinal 1 emits a session from the pending
     * report when time has not gone backwards, then becomes the new pending report. Ordinal 0
     * closes a pending report with the same id. Ordinal 2 is ignored.
     */
    suspend fun collectReport(report: UsageReport) {
        val lastReport = alerted as Ref.ObjectRef<UsageReport?>
        val sessionCollector = dismissedEvent as FlowCollector<UsageSession>
        val labelResolver = dropped as UsageLabelResolver
        val previousReport = lastReport.element?.copy()
        when (report.type.ordinal) {
            0 -> {
                // Example: the pending report has id A at 100 and an ordinal-0 report for A
                // arrives at 40, giving session A from 40 to 100 and clearing the pending report.
                // A different id leaves it untouched.
                if (previousReport != null && previousReport.id == report.id) {
                    val label = labelResolver.resolveLabel(previousReport.id)
                    sessionCollector.emit(
                        UsageSession(
                            previousReport.id,
                            label,
                            min(report.timestamp, previousReport.timestamp),
                            max(report.timestamp, previousReport.timestamp)
                        )
                    )
                    lastReport.element = null
                }
            }

            1 -> {
                // Example: the pending report is at 100. A report at 150 emits a session from 100
                // to 150, while a report at 90 emits nothing, but both still replace the pending
                // report.
                if (previousReport != null && report.timestamp >= previousReport.timestamp) {
                    val label = labelResolver.resolveLabel(previousReport.id)
                    sessionCollector.emit(
                        UsageSession(
                            previousReport.id,
                            label,
                            previousReport.timestamp,
                            report.timestamp
                        )
                    )
                }
                lastReport.element = report.copy()
            }

            2 -> {}

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A null known list disables notifying, and while it stays null every new list is ignored.
     */
    suspend fun collectAlerts(newList: List<UsageAlert>) {
        val currentList = alerted as MutableState<List<Any?>?>

        if (currentList.value != null) {
            // First alert whose id is not in the known list yet
            val newItem = newList.firstOrNull { candidate ->
                val known = currentList.value
                known != null && !known.contains(candidate.id)
            }

            // Only the first unknown alert is checked, so if it has shouldNotify false nothing is
            // shown, even when a later unknown alert would notify. showSnackbar suspends until the
            // snackbar is gone, so the list is nulled only afterwards.
            if (newItem != null && newItem.shouldNotify) {
                (dismissedEvent as SnackbarHostState).showSnackbar(dropped as String)
                currentList.value = null
            }
        }
    }

    private companion object {
        // Passes each value on to the downstream collector
        fun emitInto(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit = { downstream.emit(it) }
    }
}
