/*
 * Wraps a Compose State as a parameterless function, so the caller reads the value when it calls
 * the function and not when it creates it. Kind chooses either a plain cast or a small value
 * derived from the state.
 */
package app.action

import androidx.compose.runtime.State
import app.data4.User
import app.lock.model.LicenseTier
import app.lock.model.MissionType
import app.model.Mission2
import app.model.UsageAlert
import app.ui.PageItem
import app.ui.compose2.EmptyDefaults
import kotlinx.collections.immutable.ImmutableList

// Reads a remembered state value; kind selects how the value is read.
class PermissionStateReader(
    val state: State<*>,
    val kind: Int,
) : () -> Any? {

    /**
     * Each call reads state.value again and sees the latest value; a value of the wrong type
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 and 2 return a size, e.g. a list of three elements yields 3.
            0 -> (state.value as List<*>).size
            1 -> {
                (state.value as () -> Any?).invoke()
                Unit
            }
            2 -> (state.value as Array<PageItem>).size
            // From kind 3 on, each kind returns the value cast to the type shown, except kind 8.
            // Kind 8 yields true when either Boolean in its Pair is true, e.g. (false, true) gives
            // true, and it reads second only when first is false.
            3 -> state.value as MissionType?
            4 -> state.value as Pair<*, *>?
            5 -> state.value as Mission2?
            6 -> state.value as Boolean?
            7 -> state.value as String?
            8 -> (state.value as Pair<*, *>).first as Boolean || (state.value as Pair<*, *>).second as Boolean
            9 -> state.value as String?
            10 -> state.value as String?
            11 -> state.value as String?
            12 -> state.value as Boolean
            13 -> state.value as EmptyDefaults<*>?
            14 -> state.value as UsageAlert?
            15 -> state.value as UsageAlert?
            16 -> state.value as Boolean
            17 -> state.value as User?
            18 -> state.value as EmptyDefaults<*>?
            19 -> state.value as EmptyDefaults<*>?
            20 -> state.value as ImmutableList<*>?
            21 -> state.value as EmptyDefaults<*>?
            22 -> state.value as ImmutableList<*>?
            23 -> state.value as Boolean
            // Kinds 12, 16, 23 to 25 and 27 cast to non-null Boolean, so a null value throws,
            // while the nullable casts pass null through.
            24 -> state.value as Boolean
            25 -> state.value as Boolean
            26 -> state.value as LicenseTier?
            27 -> state.value as Boolean
            28 -> state.value as Boolean?
            else -> state.value as ImmutableList<*>?
        }
    }
}
