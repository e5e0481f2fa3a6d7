/*
 * Lays out the IFTTT screen in a Scaffold with a top bar, bottom bar and content, tinting the
 * container by theme. IftttScreen collects the view model's flag and passes stable callbacks into
 * IftttScreenContent.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel.IftttViewModel

@Composable
fun IftttScreenContent(
    onPopBackStack: () -> Unit,
    isEndRequestedBefore: () -> Boolean,
    onChangeEndRequestedBefore: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val iftttPackageName = remember { "com.ifttt.ifttt" }
    val iftttColor = Color(0xFF00B6DF)
    // Starts as (true, null) and survives recomposition; IftttContent gets the MutableState
    // itself, so it can change it.
    val iftttState = remember { mutableStateOf(Pair<Boolean, String?>(true, null)) }
    // Keyed on Unit, so onIftttScreenShown runs once when the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) { onIftttScreenShown() }
    val containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33) else MaterialTheme.colorScheme.background
    Scaffold(
        topBar = { IftttTopBar(onPopBackStack) },
        bottomBar = { IftttBottomBar(context, iftttPackageName) },
        containerColor = containerColor,
    ) { innerPadding ->
        IftttContent(innerPadding, onChangeEndRequestedBefore, iftttColor, iftttState)
    }
}

@Composable
fun IftttScreen(
    viewModel: IftttViewModel = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    val endRequestedBefore = viewModel.iftttEndRequestedBefore.collectAsStateWithLifecycle()
    // Keyed on viewModel so the callback keeps one identity across recompositions.
    val onChangeEndRequestedBefore = remember(viewModel) { viewModel::onChangeIFTTTEndRequestedBefore }
    // Reading value inside the lambda defers the state read to whoever invokes it.
    val isEndRequestedBefore = remember(endRequestedBefore) { { endRequestedBefore.value } }
    IftttScreenContent(onPopBackStack, isEndRequestedBefore, onChangeEndRequestedBefore)
}
