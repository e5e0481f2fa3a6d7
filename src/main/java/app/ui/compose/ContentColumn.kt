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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.action.ActionHandler
import app.action.ComposableContentSlot
import app.action.DialogStateAction
import app.ui.compose2.AppAlertDialog
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.IdleState
import app.ui.screens.NavigationLambda
import kotlinx.collections.immutable.ImmutableList

/**
 * Screen body: a filtered list once content is loaded, a spinner while idle, and a confirm dialog
 * while visibleState is true.
 */
class ContentColumn(
    private val stateProvider: () -> EmptyDefaults,
    private val queryProvider: () -> String,
    private val itemsProvider: () -> Any?,
    private val selectedItems: SnapshotStateList<Any?>,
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
                    // Any state other than ContentResult or IdleState leaves the column empty.
                    val currentUiState = stateProvider.invoke()
                    if (currentUiState is ContentResult) {
                        val items = currentUiState.content as ImmutableList<*>
                        val query = queryProvider.invoke()


                        val queryLower = query.lowercase()
                        // Keyed on the lowercased query, so "Abc" and "abc" reuse one derived
                        // state; the filter reads queryProvider itself.
                        val filteredItems = remember(items, queryLower) { derivedStateOf(ActionHandler(currentUiState, queryProvider, 15)) }
                        // The Scaffold excludes navigation bar insets, so the list pads for them
                        // here and items can scroll behind the bar.
                        val contentPadding = WindowInsets.navigationBars.asPaddingValues()
                        // remember keeps one content lambda, so LazyColumn rebuilds its items only
                        // when one of these inputs changes.
                        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding, content = remember(filteredItems, itemsProvider, selectedItems, context) { NavigationLambda(context, filteredItems, selectedItems, itemsProvider) })

                    } else if (currentUiState == IdleState) {

                        CircularProgressIndicator()

                    }
                }

                    // Drawn outside the Column, so the dialog can appear over any state, including
                    // loading.
                    if (visibleState.value) {

                       // The confirm button gets onClick, selectedItems and visibleState;
                       // dismissing only needs visibleState.
                       AppAlertDialog(onDismissRequest = remember { DialogStateAction(17, visibleState) }, title = ComposableLambdas.alertLambdaTwo, text = ComposableLambdas.alertLambda, confirmButton = ComposeSlotContent(1, onClick, selectedItems, visibleState), dismissButton = ComposableContentSlot(5, visibleState))

        }

    }

}
