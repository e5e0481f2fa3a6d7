/*
 * Lays out the app-selection body from the UI state: a spinner while idle, nothing for other
 * non-content states, and for content a lazy list of a title, a divider and one single-choice row
 * per app whose label contains the search text. The search text is shared state written by the top
 * bar, so typing there refilters this list.
 */
package app.ui.screens

import app.ui.compose2.ContentResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AppSelectionBody(
    val uiState: UiState,
    val context: Context,
    val selectedApp: () -> String?,
    val onAppSelected: (String) -> Unit,
    val searchText: MutableState<String>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            when (uiState) {
                is ContentResult<*> -> {
                    // The lower-cased text serves only as a remember key, so every change of the
                    // search text rebuilds the filtered list.
                    val normalizedText = searchText.value.lowercase()
                    val content = uiState.content as List<Pair<String, String>>
                    // Apps whose label matches the search text
                    val filtered = remember(normalizedText, content) {
                        derivedStateOf {
                            // Matching is a case-insensitive substring test: query "ma" keeps Maps
                            // and Camera but drops Clock, and an empty query keeps every app.
                            val query = searchText.value.lowercase()
                            (uiState.content as List<Pair<String, String>>)
                                .filter { it.second.lowercase().contains(query) }
                        }
                    }
                    // Padding the content by the keyboard inset lets the last rows scroll above
                    // the on-screen keyboard.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = WindowInsets.ime.asPaddingValues()
                    ) {
                        item { SectionTitle(this) }
                        item { DividerItem(this) }
                        val listData = filtered.value
                        // The title and divider are separate items, so indices here start at 0
                        // within listData; kind 0 makes each row a radio row wired to selectedApp
                        // and onAppSelected.
                        items(listData.size) { index ->
                            AppListItems(0, listData, context, selectedApp, onAppSelected)(this, index)
                        }
                    }
                }
                IdleState -> {
                    // The spinner is shown while the state is IdleState, until content arrives.
                    CircularProgressIndicator()
                }
                else -> {
                }
            }
        }
    }
}
