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
import app.action.PopBackStackAction
import app.viewmodel.HistoryViewModel

@Composable
fun AppNameScaffold(
    entriesProvider: () -> Any?,
    appNameQuery: () -> String,
    summaryProvider: () -> Any?,
    list: SnapshotStateList<Any>,
    onQueryChange: (String) -> Unit,
    onItemAction: (Any) -> Unit
) {
    val context = LocalContext.current
    val showSearch = remember { mutableStateOf(false) }
    val showOptions = remember { mutableStateOf(false) }
    // The Unit key runs this once when the scaffold enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        AppNameLaunchEffect(2).invoke()
    }
    Scaffold(
        topBar = {
            AppNameTopBar(appNameQuery, onQueryChange, list, showOptions, showSearch)()
        },
        contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime),
        content = { padding ->
            AppNameContent(
                summaryProvider,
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
        // BasicTextField draws no decoration, so the divider below stands in for an underline. The
        // cursor uses the same colour as the text.
        BasicTextField(
            value = appNameQuery(),
            onValueChange = onAppNameQueryChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = textStyle,
            cursorBrush = SolidColor(color)
        )
        // A Spacer has no size of its own. The 4dp top and bottom padding give an 8dp gap.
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
    // Keyed on the view model, so a new view model supplies its own entries list.
    val list = remember(viewModel) { viewModel.entries }
    // Plain remember, not rememberSaveable, so the query resets when the composition is recreated.
    val query = remember { mutableStateOf("") }
    // Each provider reads its state only when called, so the state read happens in whichever
    // composable calls it.
    val entriesProvider = remember(entries) { { entries.value } }
    val appNameQuery = remember { { query.value } }
    val summaryProvider = remember(summary) { { summary.value } }
    // No keys are needed because the query state object stays the same for the whole composition.
    val onQueryChange = remember { { value: String -> query.value = value } }
    val onItemAction = remember(onPopBackStack, viewModel) {
        PopBackStackAction(viewModel, onPopBackStack, 2)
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
