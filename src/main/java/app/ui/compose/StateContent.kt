/*
 * Renders a screen body for one fixed UiState inside caller-supplied padding, as a composable
 * function object. Content is converted from Spanned to an annotated string, then shown as
 * scrolling clickable text whose taps go to UrlClickHandler. An error shows a message with a retry
 * button, an idle state shows a centered spinner, and EmptyState leaves the padded column empty.
 */
package app.ui.compose

import android.text.Spanned
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.ui.compose2.SpannedTextConverter
import app.ui.UrlClickHandler

/**
 * uiState is fixed per instance, so showing another state means composing a new StateContent.
 */
class StateContent(
    private val uiState: UiState,
    private val activity: ComponentActivity,
    private val onRetry: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        innerPadding: PaddingValues
    ) {
        // innerPadding is applied before fillMaxSize, so the column fills the space inside the
        // padding.
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            when (uiState) {
                is ContentResult<*> -> {
                    // Remembered so that the scroll position survives recomposition while this
                    // branch stays shown.
                    val forward = rememberScrollState()
                    val linkColor = MaterialTheme.colorScheme.primary
                    val color = MaterialTheme.colorScheme.onSurface
                    // Keyed on the content and link color, so the conversion reruns only when one
                    // of them changes. content must be a Spanned, or the cast throws.
                    val transform = remember(uiState.content as Spanned, linkColor) {
                        SpannedTextConverter.toAnnotatedString(uiState.content as Spanned, linkColor)
                    }
                    // The navigation-bar padding follows verticalScroll, so it sits inside the
                    // scrolled content and the end of the text can scroll clear of the bar.
                    Row(
                        Modifier
                            .verticalScroll(forward)
                            .padding(WindowInsets.navigationBars.asPaddingValues())
                    ) {
                        ClickableText(
                            text = transform,
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            style = TextStyle(color = color),
                            onClick = remember(transform, activity) {
                                // ClickableText reports the tapped character offset. The
                                // remembered bound reference keeps one UrlClickHandler per text
                                // and activity, built from the same annotated string that is
                                // displayed.
                                UrlClickHandler(
                                    transform,
                                    activity,
                                )::invoke
                            }
                        )
                    }
                }

                is ErrorResult -> Row(
                        Modifier
                            ) {
                    Column(
                        Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {

                        Text(
                            text = "Something went wrong. Please try again.",
                            modifier = Modifier
                                .padding(horizontal = 8.dp),
                            textAlign = TextAlign.Center
                        )

                        // Vertical padding of 8dp on an empty Spacer gives a 16dp gap, 8 above
                        // plus 8 below.
                        Spacer(Modifier.padding(vertical = 8.dp))

                        // Each tap calls onRetry. This composable never changes uiState itself.
                        Button(
                            onClick = { onRetry.invoke() },
                            content = IconPreviews.retryButtonContent
                        )
                    }
                }

                is IdleState -> Row(
                        Modifier
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                        ) {
                    CircularProgressIndicator()
                }
                // EmptyState is matched by equality rather than by type.
                EmptyState -> {
                    // 空状態の場合は何も表示しない
                }
            }
        }


    }
}
