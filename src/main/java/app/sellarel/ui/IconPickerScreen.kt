/*
 * Wires the icon picker: IconPickerRoute collects the view model's selected icon and passes it,
 * with the view model's onSelectIcon, to IconPickerScaffold. The scaffold puts IconPickerTopBar
 * above an IconPickerContent body built from every ProfileIcon entry. A selection goes up through
 * the callback and comes back down as collected state.
 */
package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.model.enums.ProfileIcon
import app.viewmodel.IconPickerViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun IconPickerScaffold(
    selectedIcon: ProfileIcon,
    onClickDone: (ProfileIcon) -> Unit,
    onSelectIcon: (ProfileIcon?) -> Unit,
) {
        val icons = ProfileIcon.entries
        // Keyed on Unit, so the ProfileIconLogger block starts once when the scaffold enters
        // composition and is not restarted by recompositions.
        LaunchedEffect(Unit, ProfileIconLogger(2, null) as suspend CoroutineScope.() -> Unit)
        Scaffold(
            topBar = { IconPickerTopBar(onClickDone, selectedIcon) },
            content = { IconPickerContent(icons, selectedIcon, onSelectIcon)(it) },
        )
}

/** The picker's title and its done button, which hands the selected icon back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IconPickerTopBar(onClickDone: (ProfileIcon) -> Unit, selectedIcon: ProfileIcon) {
    // The check button passes the selectedIcon that this composition received.
    TopAppBar(
        title = { Text(stringResource(R.string.txt_choose_icon)) },
        actions = { IconButton(onClick = { onClickDone(selectedIcon) }) { Icon(Icons.Filled.Check, stringResource(R.string.done)) } },
    )
}

@Composable
fun IconPickerRoute(
    viewModel: IconPickerViewModel = hiltViewModel(),
    onClickDone: (ProfileIcon) -> Unit,
) {
        // Collection runs only while the lifecycle is at least started, and each new value
        // recomposes the scaffold with it.
        val currentIcon by viewModel.selectedIcon.collectAsStateWithLifecycle()
        IconPickerScaffold(currentIcon, onClickDone, viewModel::onSelectIcon)
}
