package app.action

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.EmptyDefaults
import app.viewmodel.UiStateViewModel

object ScaffoldScreens
{
    @Composable
    fun themedScaffold(
        uiState1: EmptyDefaults,
        uiState2: EmptyDefaults,
        onFirst: () -> Unit,
        onSecond: (Boolean) -> Unit,
        onThird: () -> Unit
    ) {
        // Wrapped in State so RecomposeLoginLambda reads the latest theme through isDarkModeState
        // rather than a value captured when it was first composed.
        val isDarkTheme = rememberUpdatedState(isSystemInDarkTheme())

        // One colour feeds both the top bar and the scaffold container, so the two surfaces always
        // match.
        val bg = if (isDarkTheme.value) Color(0xFF32353E) else Color.e_2

        LaunchedEffect(Unit) {

        }

        LaunchedEffect(uiState2) {

        }

        LaunchedEffect(uiState1) {

        }

        // Scaffold's contentPadding is passed on so the content is laid out below the top bar.
        Scaffold(
            topBar =
            {
                TopAppBarContent(containerColor = bg, onClickClose = onFirst)
            },
            containerColor = bg,
            content =
            { contentPadding ->

                RecomposeLoginLambda(
                    uiState = uiState1,
                    bg = bg,
                    isDarkModeState = isDarkTheme,
                    onPopBackStack = onSecond,
                    contentPadding = contentPadding
                )
            }
        )
    }

    @Composable
    fun screenWithViewModel(
        onPopBackStack: () -> Unit,
        viewModel: UiStateViewModel = hiltViewModel()
    )
    {
        // Collection pauses while the lifecycle is below STARTED, so neither flow is read while
        // the screen is not visible.
        val uiState1 by viewModel.stateFlow.collectAsStateWithLifecycle()
        val uiState2 by viewModel.secondaryStateFlow.collectAsStateWithLifecycle()

        themedScaffold(
            uiState1 = uiState1,
            uiState2 = uiState2,
            onFirst = viewModel::onClickClose,
            onSecond = { viewModel.putShowScreenState(it) },
            onThird = onPopBackStack
        )
    }
}
