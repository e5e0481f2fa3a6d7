package app.sellarel.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lock.model.IconType
import app.ui.compose.PremiumActionContent
import app.viewmodel.IconPickerViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun IconPickerScaffold(
    selectedIcon: IconType,
    onClickDone: (IconType?) -> Unit,
    onSelectIcon: (IconType?) -> Unit,
) {
    val icons = IconType.entries
    // The effect is keyed on Unit, so it runs when this enters composition and not on later
    // recompositions.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, ProfileIconLogger(2, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = PremiumActionContent(onClickDone, selectedIcon, 4),
        content = { innerPadding -> IconPickerContent(icons, selectedIcon, onSelectIcon)(innerPadding) },
    )
}

@Composable
fun IconPickerScreen(
    viewModel: IconPickerViewModel = hiltViewModel(),
    onClickDone: (IconType?) -> Unit,
) {
    // The selected icon is collected as state, so each new emission recomposes this function.
    val currentIcon by viewModel.selectedIcon.collectAsStateWithLifecycle()
    // The callback is recreated only when the view model instance changes. This keeps the
    // callback stable so the scaffold can skip.
    val onSelectIcon: (IconType?) -> Unit = remember(viewModel) { { viewModel.onSelectIcon(it) } }
    IconPickerScaffold(currentIcon, onClickDone, onSelectIcon)
}
