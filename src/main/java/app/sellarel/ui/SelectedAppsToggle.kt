/*
 * A callable that adds the given string to the shared snapshot list when mutation is 0 and removes
 * it for any other value.
 */
package app.sellarel.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

class SelectedAppsToggle(
    private val selectedApps: SnapshotStateList<String>, private val mutation: Int
) : (String) -> Unit {
    override fun invoke(type: String) {
        when (mutation) {
            0 -> {
                selectedApps.add(type)
            }

            else -> {
                selectedApps.remove(type)
            }
        }
    }
}
