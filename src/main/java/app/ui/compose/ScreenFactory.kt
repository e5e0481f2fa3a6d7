/*
 * Builds the screen that shows a legal document, either the terms of service or the privacy
 * policy. HtmlScreen collects the view model's UI state and document type with lifecycle awareness
 * and passes them to ViewModelContent. ViewModelContent then draws a top app bar with the document
 * title and a close button, and hands the body to StateContent. StateContent receives the loaded
 * state, the activity and loadHtml as its retry action.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.analytics.AnalyticsHolder
import app.legal.HtmlSource
import app.ui.compose2.CompositionLocals
import app.ui.compose2.UiState
import app.viewmodel.SignupViewModel

object ScreenFactory {
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ViewModelContent(
    htmlSource: HtmlSource,
    emptyDefaults: UiState,
    onRetry2: () -> Unit,
    extraProvider: () -> Unit,

    ) {
        // The activity from the composition local is used to resolve the title strings and is also
        // passed on to StateContent.
        val localActivity = CompositionLocals.LocalActivity.current
        // The title is rebuilt only when htmlSource changes. The `when` has no else branch, so a
        // new HtmlSource value will not compile until both it and the exit event below handle it.
        val context2 = remember(htmlSource) {
            derivedStateOf(structuralEqualityPolicy()) {
                when (htmlSource) {
                    HtmlSource.TermsOfService -> localActivity.getString(R.string.html_title_terms)
                    HtmlSource.PrivacyPolicy -> localActivity.getString(R.string.html_title_privacy)
                }
            }
        }

                // In dark theme, the app bar and the scaffold background both use the same fixed
                // ARGB color instead of the theme background, so they match.
                val isDarkThemeInComposition = isSystemInDarkTheme()
                val capitalizedWord = if (isDarkThemeInComposition) Color(4280888371L)
                else MaterialTheme.colorScheme.background

Scaffold(topBar = {
                    TopAppBar(
                        title = { Text(context2.value) },
                        actions = {
                            // Closing logs which page was left, then goes back.
                            IconButton(onClick = {
                                val event = when (htmlSource) {
                                    // Each document logs its own exit event with an empty bundle
                                    // before extraProvider runs, so the event is recorded even
                                    // though the screen closes right after.
                                    HtmlSource.TermsOfService -> "term_exit"
                                    HtmlSource.PrivacyPolicy -> "policy_exit"
                                }
                                AnalyticsHolder.getAnalytics().logEvent(event, bundleOf())
                                extraProvider()
                            }, content = IconPreviews.iconPreview)
                        },
                        colors = TopAppBarDefaults.topAppBarColors(containerColor = capitalizedWord)
                    )
                }, containerColor = capitalizedWord,
                // Navigation bar insets are left to the screen content
                contentWindowInsets = WindowInsets.systemBars.exclude(WindowInsets.navigationBars),
                content = { StateContent(emptyDefaults, localActivity, onRetry2)(it) })

}
/**
 * The view model is supplied by Hilt by default, and onPopBackStack is called when the close
 * button is pressed.
 */
@Composable
fun HtmlScreen(viewModel: SignupViewModel = hiltViewModel(), onPopBackStack: () -> Unit) {
        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
        val htmlSource = viewModel.typeSource.collectAsStateWithLifecycle()

// The document type is cast without checks, so a typeSource value that is not an HtmlSource throws
// here. Passing loadHtml as onRetry2 lets the state content reload the page.
ViewModelContent(htmlSource = htmlSource.value as HtmlSource, emptyDefaults = state.value, onRetry2 = viewModel::loadHtml, extraProvider = onPopBackStack)

}
}
