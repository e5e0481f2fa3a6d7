/*
 * Packs several unrelated callbacks into one (Any?) -> Any? object: kind picks the branch, and
 * owner and callback are cast to whatever that branch needs. A value of the wrong type for the
 * chosen kind throws ClassCastException.
 */
package app.ui.compose

import android.os.Handler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.fragment.app.FragmentActivity

internal class MultiActionLambda(
    private val owner: Any,
    private val callback: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = (arg as Number).toInt()
                val item = (callback as List<*>)[index]
                // Treats callback as a list, looks up the item at the given index and hands index
                // and item to owner; an index out of range throws.
                return (owner as (Int, Any?) -> Any?).invoke(index, item)
            }

            1 -> {
                (owner as Handler).removeCallbacks(callback as Runnable)
                Unit
            }

            2 -> {
                val result = arg as ActivityResult
                // Only RESULT_OK is forwarded to the host's receiver; any other result code
                // finishes the activity held in callback.
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    (owner as ResultForwardingHost).resultReceiver().onActivityResult(
                        RequestCodes.codeOf(1),
                        result.resultCode,
                        result.data,
                    )
                } else {
                    (callback as FragmentActivity).finish()
                }
                Unit
            }

            3 -> {
                val scope = arg as DisposableEffectScope
                val launcher = callback as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                val state = owner as MultiplePermissionsHolder
                state.launcher = launcher
                // Registers the launcher on the holder and returns the dispose handle that clears
                // it, so a disposed effect leaves no stale launcher behind.
                return scope.onDispose { state.launcher = null }
            }

            4 -> {
                val map = arg as Map<String, Boolean?>
                val state = owner as MultiplePermissionsHolder

                for (key in map.keys) {
                    val permission = state.permissions.firstOrNull { it.permission == key }
                    // Refreshes only permissions the holder knows that also have a non-null result
                    // in the map; callback still gets the full map afterwards.
                    if (permission != null && map[key] != null) {
                        permission.refreshStatus()
                    }
                }
                (callback as (Any?) -> Any?).invoke(map)
                Unit
            }

            else -> {
                val scroll = arg as Boolean
                (owner as PermissionHolder).refreshStatus()
                (callback as (Any?) -> Any?).invoke(scroll)
                Unit
            }
        }
    }
}
