/*
 * Filters the loaded installed-app pairs by the current search query, keeping each pair whose
 * second element, a String, contains the query, ignoring case. The cast to SuccessState requires
 * the list to have loaded; any other UiState throws ClassCastException.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.compose2.SuccessState
import app.ui.compose2.UiState
import app.ui.util.ComposeHelpers
import java.util.Locale

class InstalledAppFilter(
    private val installedApps: UiState,
    private val appNameQuery: MutableState<String>,
    private val kind: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Kind 0 passes the result through ComposeHelpers.toSharedList, and every other kind
        // returns the ArrayList itself.
        if (kind == 0) {
            val allInstalledApps = (installedApps as SuccessState).data as Iterable<Pair<*, *>>
            val arrayList = ArrayList<Pair<*, *>>()
            val emptyElement = allInstalledApps
            for (element in emptyElement) {
                // Locale.ROOT keeps lowercasing independent of the device locale. An empty query
                // keeps every entry, because contains("") is true. For example, query "Map" keeps
                // "Street Map", since "street map" contains "map".
                val lowerDestination = (element.second as String).lowercase(Locale.ROOT)
                val lowerQuery = appNameQuery.value.lowercase(Locale.ROOT)
                if (lowerDestination.contains(lowerQuery)) {
                    arrayList.add(element)
                }
            }
            return ComposeHelpers.toSharedList(arrayList)
        } else {
            val allInstalledApps = (installedApps as SuccessState).data as Iterable<Pair<*, *>>
            val arrayList = ArrayList<Pair<*, *>>()
            val emptyElement = allInstalledApps
            for (element in emptyElement) {
                val lowerDestination = (element.second as String).lowercase(Locale.ROOT)
                val lowerQuery = appNameQuery.value.lowercase(Locale.ROOT)
                if (lowerDestination.contains(lowerQuery)) arrayList.add(element)
            }
            return arrayList
        }
    }
}
