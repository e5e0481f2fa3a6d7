/*
 * Opens, clears and closes the shared search state of a search bar; the kind decides which
 * constructor argument is the query and which is the enabled flag. The casts are unchecked, so
 * passing the states in the wrong order for a kind surfaces only when a value is read as the wrong
 * type. TopBarActions uses kinds 1 and 3 with searchState first.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsHolder
import androidx.core.os.bundleOf

// The role of each state depends on the variant: even variants clear and close the search,
// odd variants open it or clear the query.
class SearchToggleAction(
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    /**
     * Type erasure means these casts succeed for any MutableState; only a later typed read can
     * fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val appNameQuery = firstState as MutableState<String>
                val searchEnabled = secondState as MutableState<Boolean>
                // Clearing the query as well as closing search lets InstalledAppFilter return the
                // full list again. The next opening then starts with an empty field.
                appNameQuery.value = ""
                searchEnabled.value = false
            }
            1 -> {
                val searchEnabled = firstState as MutableState<Boolean>
                val appNameQuery = secondState as MutableState<String>
                // Trace: on the first press the flag is false, so search opens with the query
                // untouched. On a second press the flag is true, so only the query is cleared and
                // search stays open. Closing is left to the even kinds.
                if (searchEnabled.value) appNameQuery.value = ""
                else searchEnabled.value = true
            }
            2 -> {
                val appNameQuery = firstState as MutableState<String>
                val searchEnabled = secondState as MutableState<Boolean>
                appNameQuery.value = ""
                searchEnabled.value = false
            }
            3 -> {
                val searchEnabled = firstState as MutableState<Boolean>
                val appNameQuery = secondState as MutableState<String>
                if (searchEnabled.value) appNameQuery.value = ""
                else searchEnabled.value = true
            }
            4 -> {
                val appNameQuery = firstState as MutableState<String>
                val searchEnabled = secondState as MutableState<Boolean>
                appNameQuery.value = ""
                searchEnabled.value = false
            }
            5 -> {
                val searchEnabled = firstState as MutableState<Boolean>
                val appNameQuery = secondState as MutableState<String>
                if (searchEnabled.value) {
                    appNameQuery.value = ""
                } else {
                    // Kind 5 logs only when opening. The default kind logs on both branches, with
                    // a different event name for each.
                    AnalyticsHolder.getAnalytics().logEvent("profile_app_search", bundleOf())
                    searchEnabled.value = true
                }
            }
            else -> {
                val searchEnabled = firstState as MutableState<Boolean>
                val appNameQuery = secondState as MutableState<String>
                if (searchEnabled.value) {
                    AnalyticsHolder.getAnalytics().logEvent("break_set_app_cancel", bundleOf())
                    appNameQuery.value = ""
                } else {
                    AnalyticsHolder.getAnalytics().logEvent("break_set_app_search", bundleOf())
                    searchEnabled.value = true
                }
            }
        }
    }
}
