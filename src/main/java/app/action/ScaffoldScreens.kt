/*
 * Builds a screen around two UI state flows from one view model. screenWithViewModel collects both
 * flows and passes them to themedScaffold. themedScaffold picks a background from the system
 * theme, fires callbacks when either state becomes a ContentResult, and lays out a top bar and a
 * body.
 */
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
import app.ui.compose2.UiState
import app.ui.compose2.ContentResult
import androidx.compose.runtime.currentComposer
import app.viewmodel.UiStateViewModel

object ScaffoldScreens
{
    // Each LaunchedEffect keyed on a state restarts only when that value changes. As a result,
    // onThird and onFirst fire once for each new ContentResult value, not on every recomposition.
    @Composable
    fun themedScaffold(
        uiState1: UiState,
        uiState2: UiState,
        onFirst: () -> Unit,
        onSecond: (Long) -> Unit,
        onThird: () -> Unit
    ) {
        // The theme is kept as a State object because RecomposeLoginLambda receives the State
        // itself and reads its current value.
        val isDarkTheme = rememberUpdatedState(isSystemInDarkTheme())

        val bg = if (isDarkTheme.value) Color(0xFF32353E) else Color.White

        // Keyed on Unit, this effect runs once when the composable enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            LoginMissionPageLogger(2, null).invoke(this, null)
        }

        LaunchedEffect(uiState2) {
            if (uiState2 is ContentResult<*>) onThird()
        }

        LaunchedEffect(uiState1) {
            if (uiState1 is ContentResult<*>) onFirst()
        }

        // bg.value is Color's packed ULong, converted to a Long for TopAppBarContent, whose
        // content is invoked with a changed mask of 0.
        Scaffold(
            topBar =
            {
                TopAppBarContent(bg.value.toLong(), onFirst).invoke(currentComposer, 0)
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
        // These flows are collected only while the lifecycle is at least STARTED.
        val uiState1 by viewModel.stateFlow.collectAsStateWithLifecycle()
        val uiState2 by viewModel.secondaryStateFlow.collectAsStateWithLifecycle()

        // onFirst closes through the view model, both from the top bar and when uiState1 becomes a
        // ContentResult. onThird, the caller's back navigation, fires when uiState2 becomes a
        // ContentResult.
        themedScaffold(
            uiState1 = uiState1,
            uiState2 = uiState2,
            onFirst = viewModel::onClickClose,
            onSecond = { PermissionScreenLambda(viewModel, 0)(it) },
            onThird = onPopBackStack
        )
    }
}
