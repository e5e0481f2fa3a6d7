/*
 * Shows the body of the app list screen according to a UiState. A loaded result becomes a lazy
 * list of apps filtered by the search text, the idle state shows a spinner, and any other state
 * leaves the column empty. The search query is shared mutable state, and each row gets the picked
 * and already-alerted packages through the two lambdas.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose2.ContentResult
import app.ui.compose2.UiState
import app.ui.screens.AppListItems
import app.ui.compose2.IdleState

/**
 * The suppression covers the cast of the result content; because list element types are erased, a
 * wrong element type only fails when an element is read.
 */
@Suppress("UNCHECKED_CAST")
internal class ListScreenContent(
    val uiState: UiState,
    val context: Context,
    val onRetry: () -> Any?,
    val onRefresh: () -> Any?,
    val searchQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (uiState) {
                is ContentResult<*> -> {
                    // The installed apps, package name to label.
                    val apps = uiState.content as List<Pair<String, String>>
                    val lower = searchQuery.value.lowercase()
                    // remember is keyed on the lowercased query and the list, so a new query or
                    // app list rebuilds the filter. Structural equality makes readers see a change
                    // only when the filtered contents differ. Example: "Cam" becomes "cam", which
                    // keeps a label "Camera" and drops "Maps".
                    val filteredList by
                        remember(lower, apps) {
                            derivedStateOf(structuralEqualityPolicy()) {
                                apps.filter {
                                    it.second.lowercase().contains(searchQuery.value.lowercase())
                                }
                            }
                        }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = WindowInsets.systemBars.asPaddingValues(),
                    ) {
                        // Multiple choice: onRetry gives the picked packages, onRefresh the ones
                        // that already have an alert (checked and locked).
                        val rows = AppListItems(1, filteredList, context, onRetry, onRefresh)
                        // Rows are keyed by package name, so item state follows an app across
                        // filtering; keys must be unique, so a package listed twice would fail.
                        items(filteredList.size, key = { filteredList[it].first }) { index -> rows(this, index) }
                    }
                }

                IdleState -> {
                    CircularProgressIndicator()
                }

                else -> {
                }
            }
        }
    }
}
