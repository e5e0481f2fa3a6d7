/*
 * Shows apps in one lazy column as two groups, each filtered by a case-insensitive substring match
 * of the query against the label. Apps whose first value is in items come first, and the remaining
 * apps follow. Tapping an app in the first group calls onItemClick and tapping any other app calls
 * onAddClick, and the caller decides how items changes. Because items and query are snapshot state
 * read inside derivedStateOf, edits to either recompute the groups.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

//region UI
@Composable
internal fun ScheduleListPane(
    innerPadding: PaddingValues,
    appsProvider: () -> List<AppUiState>,
    items: SnapshotStateList<String>,
    onItemClick: (AppUiState) -> Unit,
    onAddClick: (AppUiState) -> Unit,
    context: Context,
    query: MutableState<String>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Recomputed whenever the query or the provided list changes
        val selectedMatches = remember(query.value.lowercase(), appsProvider.invoke()) {
            // The structural policy reports a change only when the filtered list differs in
            // content, so an identical result does not refresh the list.
            derivedStateOf(structuralEqualityPolicy()) {
                val filter = query.value.lowercase()
                // Example: query "Ma" becomes "ma", which matches the label "Maps" but not
                // "Clock"; it.first is checked against the strings in items.
                appsProvider().filter { it.first in items && it.label.lowercase().contains(filter) }
            }
        }
        // Same filter with the membership test inverted, so for one snapshot each app falls into
        // exactly one of the two groups.
        val otherMatches = remember(query.value.lowercase(), appsProvider.invoke()) {
            derivedStateOf(structuralEqualityPolicy()) {
                val filter = query.value.lowercase()
                appsProvider().filter { it.first !in items && it.label.lowercase().contains(filter) }
            }
        }

        // The navigation bar insets become content padding, so the last rows can scroll clear of
        // the bar.
        val contentPadding = WindowInsets.navigationBars.asPaddingValues()

        // The derived states are read inside this lambda and not at this level, so their current
        // values are taken when the LazyColumn builds its items.
        val listContent: LazyListScope.() -> Unit =
            remember(selectedMatches, items, onItemClick, onAddClick, context, otherMatches) {
                {
                    // Apps already in items; a tap passes the app to onItemClick.
                    items(selectedMatches.value) { app ->
                        ListItem(
                            headlineContent = { Text(app.label) },
                            modifier = Modifier.clickable { onItemClick(app) }
                        )
                    }
                    // Remaining matches; once the caller adds a tapped app's first value to items,
                    // that app moves to the first group.
                    items(otherMatches.value) { app ->
                        ListItem(
                            headlineContent = { Text(app.label) },
                            modifier = Modifier.clickable { onAddClick(app) }
                        )
                    }
                }
            }

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
            content = listContent
        )
    }
}
//endregion
