/*
 * Builds the app-selection screen: the route collects the selected app and UI state from the view
 * model with lifecycle awareness and passes them to the content, which adds a top bar with a
 * search toggle and a confirm button. Search mode and search text are held locally, and the text
 * state is handed to the body, which filters the list from it. The confirm button reports whatever
 * key is selected at click time, which may be null.
 */
package app.ui.screens

import app.ui.compose2.UiState

import app.viewmodel.AppSelectViewModel

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope

object AppSelectionScreen {
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSelectionContent(
    selectedApp: () -> String?,
    uiState: UiState,
    onAppSelected: (String) -> Unit,
    onClickDone: (String?) -> Unit
) {
    val context = LocalContext.current
    val isSearching = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }
    // Keyed on Unit, this effect runs once when the content enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit, block = LogMissionSetAppListEvent(2, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (isSearching.value) {
                        // The field appears only in search mode; leaving search clears the text,
                        // so the full list returns.
                        TextField(
                            value = searchText.value,
                            onValueChange = { searchText.value = it },
                            singleLine = true
                        )
                    }
                },
                actions = {
                    IconButton(onClick = {
                        if (isSearching.value) searchText.value = ""
                        isSearching.value = !isSearching.value
                    }) {
                        // The icon shows Close while searching and Search otherwise.
                        Icon(
                            imageVector = if (isSearching.value) Icons.Default.Close else Icons.Default.Search,
                            contentDescription = null
                        )
                    }
                    Button(onClick = { onClickDone(selectedApp()) }) { ButtonLabel(this) }
                }
            )
        },
        // The list pads itself for the keyboard, so the scaffold leaves that inset out
        contentWindowInsets = WindowInsets.safeDrawing.exclude(WindowInsets.ime),
        content = { innerPadding ->
            AppSelectionBody(uiState, context, selectedApp, onAppSelected, searchText)(innerPadding)
        }
    )
}

/**
 * The view model defaults to the Hilt-provided instance for the current ViewModelStoreOwner.
 */
@Composable
fun AppSelectionRoute(
    viewModel: AppSelectViewModel = hiltViewModel(),
    onClickDone: (String?) -> Unit
) {
    // The selection is passed down as a lambda so its state is read where it is used; uiState is
    // read here and passed as a plain value.
    val selectedApp = viewModel.selectedApp.collectAsStateWithLifecycle()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    AppSelectionContent(
        selectedApp = { selectedApp.value },
        uiState = uiState.value,
        onAppSelected = viewModel::onAppSelected,
        onClickDone = onClickDone
    )
}
}
