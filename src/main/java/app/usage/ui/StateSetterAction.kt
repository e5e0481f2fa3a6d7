/*
 * Implements a zero-argument callback whose behavior is chosen by the integer kind fixed at
 * construction, acting on one shared Compose state. Most kinds write a value into the state:
 * false, true, a toggle, an empty string or a Pair. Some first log a named analytics event with an
 * empty bundle, and a few only read and cast the current value. Writing the state recomposes
 * everything that reads it.
 */
package app.usage.ui

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder

class StateSetterAction(
    private val kind: Int,
    anyState: MutableState<*>
) : () -> Any? {
    /**
     * The cast is unchecked, so any value can be written here. A mismatched type shows up only
     * where a reader casts the value.
     */
    @Suppress("UNCHECKED_CAST")
    private val state = anyState as MutableState<Any?>

    /**
     * Writing kinds return Unit, and kinds 2, 3, 5 and 13 return the cast value. Each cast throws
     * if the current value is not of the expected type. Any unknown kind falls through to setting
     * false.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val first = state
            AnalyticsHolder.getAnalytics().logEvent("app_track_stop_n", bundleOf())
            first.value = false
            Unit
        }
        1 -> {
            state.value as Boolean
            Unit
        }
        2 -> state.value as Boolean
        3 -> state.value as Boolean
        4 -> {
            val first = state
            first.value = false
            Unit
        }
        5 -> state.value as Pair<*, *>
        6 -> {
            val first = state
            AnalyticsHolder.getAnalytics().logEvent("sc_profile", bundleOf())
            // Toggle: true becomes false and false becomes true. A non-Boolean value throws.
            first.value = !(first.value as Boolean)
            Unit
        }
        7 -> {
            val oldState = state
            AnalyticsHolder.getAnalytics().logEvent("break_notice_trash", bundleOf())
            val newBool = true
            oldState.value = newBool
            Unit
        }
        8 -> {
            val state = state
            state.value = false
            Unit
        }
        9 -> {
            val state = state
            state.value = false
            Unit
        }
        10 -> {
            val versionFlag = state
            val current = versionFlag.value as Pair<*, *>
            // Keeps the second element and clears the first, so Pair(true, 5) becomes Pair(false,
            // 5).
            versionFlag.value = Pair(false, current.second)
            Unit
        }
        11 -> {
            val state = state
            state.value = false
            Unit
        }
        12 -> {
            val first = state
            first.value = !(first.value as Boolean)
            AnalyticsHolder.getAnalytics().logEvent("break_plus", bundleOf())
            Unit
        }
        13 -> state.value as Boolean
        14 -> {
            state.value as Boolean
            Unit
        }
        15 -> {
            val nullState = state
            nullState.value = ""
            Unit
        }
        16 -> {
            val filterState = state
            filterState.value = Pair(false, null)
            Unit
        }
        17 -> {
            val filterState = state
            filterState.value = Pair(false, null)
            Unit
        }
        18 -> {
            val visibleOverlay = state
            visibleOverlay.value = false
            Unit
        }
        19 -> {
            val visibleOverlay = state
            visibleOverlay.value = false
            Unit
        }
        20 -> {
            val visibleOverlay = state
            visibleOverlay.value = false
            Unit
        }
        21 -> {
            val pinState = state
            pinState.value = false
            Unit
        }
        else -> {
            val errorState = state
            errorState.value = false
            Unit
        }
    }
}
