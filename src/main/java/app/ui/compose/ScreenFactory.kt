package app.ui.compose

import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.ActionHandler
import app.ui.compose2.CompositionLocals
import app.ui.compose2.EmptyDefaults
import app.viewmodel.SignupViewModel

/**
 * Scaffold for the screen: the top bar is built from htmlSource and the body from the current
 * state.
 */
@Composable
fun ViewModelContent(
    htmlSource: HtmlSource,
    emptyDefaults: EmptyDefaults,
    onRetry2: () -> Unit,
    extraProvider: () -> Unit,

    ) {
        val localActivity = CompositionLocals.activity.current as ComponentActivity
        // Rebuilt only when htmlSource changes; structural equality means readers recompose only
        // when the derived value changes by equals.
        val context2 = remember(htmlSource) { derivedStateOf(structuralEqualityPolicy(), ActionHandler(htmlSource, localActivity, 12)) }

                val scaffoldModifierState = ComposeSlotContent(0, context2, htmlSource, extraProvider)
                val isDarkThemeInComposition = isSystemInDarkTheme()
                // Dark theme uses a fixed container color instead of the theme background.
                val capitalizedWord = if (isDarkThemeInComposition) Color(4280888371L)
                else MaterialTheme.colorScheme.background

Scaffold(topBar = scaffoldModifierState, containerColor = capitalizedWord,
                // Navigation bar insets are left to the screen content
                contentWindowInsets = WindowInsets.systemBars.exclude(WindowInsets.navigationBars),
                content = StateContent(emptyDefaults, localActivity, onRetry2))

}
/**
 * Collects the view model flows only while the lifecycle is at least STARTED.
 */
@Composable
fun HtmlScreen(viewModel: SignupViewModel = hiltViewModel(), onPopBackStack: () -> Unit) {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        val htmlSource = viewModel.typeSource.collectAsStateWithLifecycle()

// Throws ClassCastException if the flows emit other types. Retry reloads through loadHtml.
ViewModelContent(htmlSource = htmlSource.value as HtmlSource, emptyDefaults = state.value as EmptyDefaults, onRetry2 = viewModel::loadHtml, extraProvider = onPopBackStack)

}
