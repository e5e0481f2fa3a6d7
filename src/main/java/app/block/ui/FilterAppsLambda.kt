package app.block.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Filters the installed apps by the name query. Mode 0 keeps the apps that are not selected,
 * any other mode keeps the selected ones.
 */
class FilterAppsLambda(
    val `$installedApps`: List<Pair<String, String>>,
    val `$selectedApps`: SnapshotStateList<String>,
    val `$appNameQuery`: MutableState<String>,
    val mode: Int,
) : () -> List<Pair<String, String>> {
    override fun invoke(): List<Pair<String, String>> {
        // Selection is checked against the first element of each pair.
        val filteredBySelection = `$installedApps`.filter { (first, _) ->
            if (mode == 0) {
                !`$selectedApps`.contains(first)
            } else {
                `$selectedApps`.contains(first)
            }
        }
        // Case-insensitive substring match on the second element of each pair; an empty query
        // keeps every app.
        return filteredBySelection.filter { (_, second) ->
            second.lowercase().contains(`$appNameQuery`.value.lowercase())
        }
    }
}
