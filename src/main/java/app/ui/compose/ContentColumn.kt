/*
 * Fills the scaffold body according to the current UiState. A ContentResult becomes a lazy list of
 * selectable app rows, filtered by the search query. IdleState shows a spinner, and any other
 * state leaves the column empty. Selection lives in the shared selectedItems list, which each row
 * edits in place. When visibleState is true, a confirm dialog is drawn over the content, and its
 * OK button passes that list to onClick.
 */
package app.ui.compose

import android.content.Context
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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.compose2.ContentResult
import app.ui.compose2.DialogComposables
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.ui.ItemLabelSelector
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

/**
 * The unchecked cast warning is suppressed because the UI state content, the list elements and
 * selectedItems are all cast without checks. A state whose content is not a List, or whose
 * elements are not Pairs with a String second value, throws ClassCastException while composing.
 */
@Suppress("UNCHECKED_CAST")
class ContentColumn(
    private val stateProvider: () -> UiState,
    private val queryProvider: () -> String,
    private val itemsProvider: () -> Any?,
    private val selectedItems: SnapshotStateList<*>,
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
        private val onClick: (Any?) -> Unit

) {

    @Composable
    operator fun invoke(
        innerPadding: PaddingValues
    ) {

        val baseModifier = Modifier.fillMaxSize()
                val finalModifier = baseModifier.padding(innerPadding)


                Column(modifier = finalModifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // State and query are read through providers inside the Column, so a change to
                    // them recomposes only this scope and not the caller.
                    val currentUiState = stateProvider.invoke()
                    if (currentUiState is ContentResult<*>) {
                        val items = currentUiState.content as List<*>
                        val query = queryProvider.invoke()


                        val queryLower = query.lowercase()
                        // The derived state is rebuilt whenever the item list or the lowercased
                        // query changes. With the structural equality policy, readers are not
                        // invalidated when a new filter result equals the previous one, for
                        // example when typing a letter that every visible label already contains.
                        val filteredItems = remember(items, queryLower) {
                            derivedStateOf(structuralEqualityPolicy()) {
                                // The query is re-read for every element. Both sides are
                                // lowercased with Locale.ROOT, so matching does not depend on the
                                // device locale; an empty query keeps every app. Elements are
                                // Pairs of package name and label.
                                items.filter { app ->
                                    ((app as Pair<*, *>).second as String).lowercase(Locale.ROOT)
                                        .contains(queryProvider().lowercase(Locale.ROOT))
                                }.toImmutableList()
                            }
                        }
                        val contentPadding = WindowInsets.navigationBars.asPaddingValues()
                        // The list content lambda is remembered on its inputs. It reads
                        // filteredItems.value only when the lazy list runs it, so the row count
                        // follows the filter without rebuilding the lambda. For example, 12 apps
                        // with 3 labels matching the query give exactly 3 rows.
                        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding, content = remember(filteredItems, itemsProvider, selectedItems, context) {
                            // One selectable row per filtered app, keyed by package name.
                            val rows = SelectableItemList(context, filteredItems, selectedItems as SnapshotStateList<Any?>, itemsProvider)
                            // The key and content type of each row both come from
                            // ItemLabelSelector over the same filtered state, so they always index
                            // the same list as the row that draws it.
                            val scope: LazyListScope.() -> Unit = {
                                items(
                                    filteredItems.value.size,
                                    ItemLabelSelector(filteredItems, 1),
                                    ItemLabelSelector(filteredItems, 2),
                                ) { index -> rows(this, index) }
                            }
                            scope
                        })

                    } else if (currentUiState == IdleState) {

                        CircularProgressIndicator()

                    }
                }

                    // The dialog is placed outside the Column, so it can show over the list, the
                    // spinner or an empty screen. Dismissing, tapping outside and Cancel only hide
                    // it.
                    if (visibleState.value) {

                       // OK hides the dialog first and then passes the live selectedItems list
                       // itself to onClick, not a copy.
                       DialogComposables.AlertDialog(
                           onDismissRequest = remember { { visibleState.value = false } },
                           title = { Text(stringResource(R.string.confirm_dialog_title)) },
                           text = { Text("Alert") },
                           confirmButton = {
                               TextButton(onClick = {
                                   visibleState.value = false
                                   onClick(selectedItems)
                               }) { Text(stringResource(R.string.ok)) }
                           },
                           dismissButton = {
                               TextButton(onClick = { visibleState.value = false }) { Text(stringResource(R.string.cancel)) }
                           },
                       )

        }

    }

}
