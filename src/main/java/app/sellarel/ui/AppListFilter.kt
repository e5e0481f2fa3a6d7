/*
 * Narrows the installed apps to the ones a picker should show. Each pair's first element is looked
 * up in the selected list and its second is matched against the query. The class is itself a
 * function, so each call rereads the lambda and both state holders and builds a fresh list.
 */
package app.sellarel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.Locale

class AppListFilter(
    private val installedApps: () -> Iterable<Pair<String, String>>,
    private val selectedApps: SnapshotStateList<String>,
    private val appNameQuery: MutableState<String>,
    private val mode: Int,
) : () -> List<Pair<String, String>> {
    override fun invoke(): List<Pair<String, String>> {
        // Mode 0 keeps the selected apps, any other mode keeps the unselected ones.
        val selected = mutableListOf<Pair<String, String>>()
        for (app in installedApps()) {
            val isSelected = app.first in selectedApps
            // With mode 0 a pair in selectedApps passes; with mode 1 that same pair is dropped.
            if (if (mode == 0) isSelected else !isSelected) {
                selected.add(app)
            }
        }

        // Case is folded on both sides, so "Maps" matches "maps"; an empty query keeps every pair
        // from the first pass.
        val query = appNameQuery.value.lowercase(Locale.ROOT)
        val matches = mutableListOf<Pair<String, String>>()
        for (app in selected) {
            if (app.second.lowercase(Locale.ROOT).contains(query)) {
                matches.add(app)
            }
        }
        return matches
    }
}
