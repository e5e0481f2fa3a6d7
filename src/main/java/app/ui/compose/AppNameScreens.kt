/*
 * AppNameRoute collects the history view model's entry and summary flows as lifecycle-aware state
 * and keeps the search query in local state. It hands all of these to AppNameScaffold as reader
 * lambdas. The scaffold owns two boolean flags, draws AppNameTopBar above ContentColumn, and pads
 * the body for both the system bars and the keyboard. The item action saves the excluded apps
 * before popping the back stack.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.R
import kotlinx.coroutines.launch
import app.ui.compose2.UiState
import app.viewmodel.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

object AppNameScreens {
/**
 * Values arrive as lambdas, so each state is read only inside the child that calls it, and a
 * change recomposes that child rather than this whole scaffold.
 */
@Composable
fun AppNameScaffold(
    entriesProvider: () -> Any?,
    appNameQuery: () -> String,
    summaryProvider: () -> Any?,
    list: SnapshotStateList<String>,
    onQueryChange: (String) -> Unit,
    onItemAction: (Any?) -> Unit
) {
    val context = LocalContext.current
    // Both flags start false and survive recomposition. showOptions is what the top bar treats as
    // its search state. showSearch is the top bar's dialog state, which the Done button sets to
    // true, and it is also handed to ContentColumn.
    val showSearch = remember { mutableStateOf(false) }
    val showOptions = remember { mutableStateOf(false) }
    // Keyed on Unit, so the block starts once when the scaffold enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit, block = AppPlusListTracker(2, null) as suspend CoroutineScope.() -> Unit)
    // The union of system-bar and IME insets makes the padding passed to the content grow while
    // the keyboard is open. The summary lambda casts to UiState on every call, so a summary of any
    // other type, or null, throws there.
    Scaffold(
        topBar = {
            AppNameTopBar(appNameQuery, onQueryChange, list, showOptions, showSearch)
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
        content = { padding ->
            ContentColumn(
                { summaryProvider() as UiState },
                appNameQuery,
                entriesProvider,
                list,
                context,
                showSearch,
                onItemAction
            )(padding)
        }
    )
}

@Composable
fun AppNameQueryField(
    appNameQuery: () -> String,
    onAppNameQueryChange: (String) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        val color = MaterialTheme.colorScheme.onSurface
        val textStyle = LocalTextStyle.current.merge(
            TextStyle(color = color)
        )
        BasicTextField(
            value = appNameQuery(),
            onValueChange = onAppNameQueryChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            cursorBrush = SolidColor(color)
        )
        // Padding of 4 dp above and below an empty spacer gives an 8 dp gap before the divider,
        // which acts as the field's underline.
        Spacer(
            modifier = Modifier.padding(vertical = 4.dp)
        )
        Divider(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun AppNameRoute(
    viewModel: HistoryViewModel = hiltViewModel(),
    onPopBackStack: () -> Unit
) {
    val entries = viewModel.entriesFlow.collectAsStateWithLifecycle()
    val summary = viewModel.summaryFlow.collectAsStateWithLifecycle()
    // The view model's own list is passed down, so changes made below land directly in it; it is
    // fetched again only if the view model instance changes.
    val list = remember(viewModel) { viewModel.entries }
    val query = remember { mutableStateOf("") }
    // Each reader is remembered against its State object, so the lambda keeps its identity across
    // recompositions and children given it can skip.
    val entriesProvider = remember(entries) { { entries.value } }
    val appNameQuery = remember { { query.value } }
    val summaryProvider = remember(summary) { { summary.value } }
    val onQueryChange = remember { { value: String -> query.value = value } }
    val scope = rememberCoroutineScope()
    // Saves the picked apps as the excluded ones, then leaves.
    val onItemAction: (Any?) -> Unit = remember(onPopBackStack, viewModel) {
        { _ ->
            scope.launch {
                // Saving finishes before popping: popping removes this route, which cancels the
                // remembered scope, so reversing the two could cancel the save.
                viewModel.saveExcludedApps()
                onPopBackStack()
            }
        }
    }
    AppNameScaffold(
        entriesProvider = entriesProvider,
        appNameQuery = appNameQuery,
        summaryProvider = summaryProvider,
        list = list,
        onQueryChange = onQueryChange,
        onItemAction = onItemAction
    )
}

/**
 * Top bar of the picker: the selection count, or the query field while searching (searchState);
 * actions toggle search and ask to save (dialogState shows the confirm dialog).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppNameTopBar(
    appNameQuery: () -> String,
    onQueryChange: (String) -> Unit,
    list: SnapshotStateList<String>,
    searchState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
) {
    // The same state object typed as MutableState<Any?> for DialogClickAction; the cast changes
    // only the static type.
    @Suppress("UNCHECKED_CAST")
    val search = remember(searchState) { searchState as MutableState<Any?> }
    TopAppBar(
        // In a lambda of its own: the Java body has no restart group, and this lambda's group restarts it when the ticks change.
        title = { (SelectionStatusContent(appNameQuery, onQueryChange, list, searchState) as @Composable () -> Unit)() },
        navigationIcon = {
            // While searching, back clears the query and leaves search.
            if (searchState.value) {
                // Created only while searching and remembered per onQueryChange so the handler
                // keeps its identity; the wrapper casts its argument to String, so any other
                // argument throws.
                val onBack = remember(onQueryChange) { DialogClickAction({ onQueryChange(it as String) }, search, 2) }
                IconButton(onClick = onBack, content = BackIconContent.INSTANCE as @Composable () -> Unit)
            }
        },
        actions = {
            val onSearch = remember(onQueryChange) { DialogClickAction({ onQueryChange(it as String) }, search, 3) }
            IconButton(onClick = onSearch, content = SearchToggleIconContent(searchState) as @Composable () -> Unit)
            TextButton(onClick = { dialogState.value = true }) { Text(stringResource(R.string.done)) }
        },
    )
}
}
