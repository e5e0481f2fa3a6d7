/*
 * Lays out the welcome screen as a vertical stack inside the scaffold padding. From top to bottom
 * it shows a swipeable pager with an indicator that fills the spare height, a spacer, two sign-in
 * buttons, a continue button, a line of two linked labels and, when requested, a blocking dialog.
 * Beyond the remembered pager state and label ranges, the composable holds no state of its own.
 * Every user action leaves through the callback parameters, and the context and activity are
 * handed back to the credential and sign-in callbacks. A link tap is resolved from its character
 * offset to a URL annotation, and that URL is passed to onLinkClick.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.collections.persistent.PersistentItemList
import app.pager.PagerIndicator
import app.ui.compose2.DialogComposables
import app.ui.compose2.DialogState

/** Scaffold content of the welcome screen. */
@OptIn(ExperimentalFoundationApi::class, ExperimentalTextApi::class)
@Composable
fun WelcomeContent(
    innerPadding: PaddingValues,
    state: DialogState,
    pages: PersistentItemList,
    onRequestCredential: (Context, Intent?) -> Unit,
    context: Context,
    onSignInClick: (ComponentActivity) -> Unit,
    registryOwner: ActivityResultRegistryOwner,
    activity: ComponentActivity,
    onContinueClick: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    return Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
        // The weight makes this row take all the height left over by the fixed-size rows below it.
        Row(Modifier.weight(1f)) {
            Column {
                // The pager state is remembered, so the current page survives recomposition.
                val pagerState = rememberPagerState { pages.size }
                // Because it is keyed on Unit, this effect runs once when the screen enters
                // composition and does not rerun on later recompositions.
                LaunchedEffect(Unit) {
                    pagerState.scrollToPage(0)
                }
                // A beyondBoundsPageCount of 0 composes no extra pages outside the visible ones.
                // Keys come from each page's toString and must be unique, so two pages whose
                // strings match would make the pager throw.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                    beyondBoundsPageCount = 0,
                    pageSpacing = 0.dp,
                    key = { index -> pages[index].toString() }
                ) { page ->
                    PagerPageContent(page = pages[page])
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The indicator reads the same pagerState, so it follows swipes. It takes the
                    // page count straight from pages.size.
                    PagerIndicator(pagerState, pages.size)
                }
            }
        }
        Row {
            Spacer(Modifier.padding(vertical = 8.dp))
        }
        Row {
            TextButtonBlock {
                // This button starts the credential request from the screen's context and passes
                // null for the Intent parameter.
                onRequestCredential(context, null)
            }
        }
        Row {
            // The click lambda is rebuilt only when onSignInClick or registryOwner changes, and it
            // forwards activity to onSignInClick.
            FacebookLoginButton(
                null,
                onClick2 = remember(onSignInClick, registryOwner) {
                    { onSignInClick(activity) }
                }
            )
        }
        Row {
            // This button only forwards to onContinueClick. Its padding matches the link text row
            // below.
            Button(
                onClick = { onContinueClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 26.dp)
            ) {
                Text(text = "")
            }
        }
        Row {
            // The two labels are joined with three spaces. For example, labels "Terms" and
            // "Privacy" give "Terms   Privacy", which yields a first range of 0..5 and a second
            // range of 8..15.
            val text = stringResource(2131952246) + "   " + stringResource(2131952247)
            val firstLabel = stringResource(2131952246)
            // indexOf returns the earliest match, so the range covers the first label because the
            // text begins with it. Each range ends one past its label, which matches the exclusive
            // end that the annotation calls expect.
            val firstRange = remember(text.indexOf(firstLabel)) {
                val start = text.indexOf(firstLabel)
                start..start + firstLabel.length
            }
            val secondLabel = stringResource(2131952247)
            // This range starts after the first label only when the second label does not also
            // occur inside the first one.
            val secondRange = remember(text.indexOf(secondLabel)) {
                val start = text.indexOf(secondLabel)
                start..start + secondLabel.length
            }
            val firstUrl = stringResource(2131952251)
            val secondUrl = stringResource(2131952124)
            // Both labels link to their URL and are drawn underlined
            val annotated = buildAnnotatedString {
                append(text)
                // range.last is used as the exclusive end. With "Terms" at 0..5, the URL and the
                // underline style cover indices 0 to 4, which is exactly the label.
                addUrlAnnotation(UrlAnnotation(firstUrl), firstRange.first, firstRange.last)
                addStyle(
                    SpanStyle(color = Color(0xFF545454), textDecoration = TextDecoration.Underline),
                    firstRange.first,
                    firstRange.last
                )
                addUrlAnnotation(UrlAnnotation(secondUrl), secondRange.first, secondRange.last)
                addStyle(
                    SpanStyle(color = Color(0xFF545454), textDecoration = TextDecoration.Underline),
                    secondRange.first,
                    secondRange.last
                )
            }
            // ClickableText reports the tapped character offset. The handler opens the first URL
            // annotation found at that offset, and does nothing if there is none.
            ClickableText(
                text = annotated,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 26.dp),
                style = TextStyle(textAlign = TextAlign.Center),
                onClick = { offset ->
                    annotated.getUrlAnnotations(offset, offset).firstOrNull()?.let { onLinkClick(it.item.url) }
                }
            )
        }
        // The dialog shows whenever state reports it. Its dismiss handler does nothing, and back
        // press and outside taps are disabled, so nothing in this composable can close it.
        if (state.isDialogShown()) {
            DialogComposables.AlertDialog(
                onDismissRequest = {},
                title = { Text(text = "") },
                text = { Text(text = "") },
                confirmButton = { Text(text = "") },
                properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
    }
}
