/*
 * Builds the login screen in Jetpack Compose. LoginRoute collects the view model's state and hands
 * it to LoginScreen, along with the view model's Google and Facebook handlers. LoginScreen lays
 * out a pager of LegalNotice intro pages above the Google, Facebook and email buttons and a terms
 * line. It also reacts to each new state in a LaunchedEffect, showing a snackbar on failure or
 * passing the result to the caller's success callbacks, so what follows sign-in is driven by the
 * state flow rather than by the buttons. TermsNotice turns parts of a localized sentence into
 * clickable link spans.
 */
package app.ui

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyDefaults
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.ui.res.painterResource
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.di.EntryPointLazy
import app.ui.compose2.CompositionLocals
import app.action.ActionHandler
import app.di.LoginEntryPoint
import app.viewmodel.CredentialLoginViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * Shows one intro page as a picture, a fixed gap and then the page's description, all centred in
 * the page's full size.
 */
@Composable
fun LegalNotice(introduction: AppIntroduction) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // The null content description leaves the picture out of accessibility services, so
            // only the text below is read out.
            Image(painterResource(introduction.imageResId), null)
        }

        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // A Spacer with no size of its own but 16.dp vertical padding measures 32.dp tall,
            // which is the gap between picture and text.
            Spacer(
                modifier = Modifier
                    .padding(
                        vertical = 16.dp,
                    ),
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
        ) {
            // White text is drawn on the primary container colour that LoginScreen's Scaffold
            // sets.
            Text(
                text = stringResource(introduction.description),
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        }
    } // Column
}

@Composable
internal fun LoginScreen(
    state: EmptyDefaults,
    onClickEmailLogin: () -> Unit,
    onExistingUserLoginSuccess: (Boolean, String, Boolean) -> Unit,
    onNewUserLoginSuccess: (String) -> Unit,
    onReceiveGoogleSignInResult: (Context, Intent) -> Unit,
    onClickFacebookLogin: (ComponentActivity) -> Unit,
    onClickShowHtml: (String) -> Unit,
) {
    val activity = CompositionLocals.LocalActivity.current
    val context = LocalContext.current as Context
    val activityResultRegistryOwner = LocalActivityResultRegistryOwner.current
    // Remembered with no key, so the list of four pages is built once each time the screen enters
    // composition.
    val pages = remember {
        listOf(
            AppIntroduction(R.drawable.ic_human_hearts_background, R.string.app_introduction, 1),
            AppIntroduction(R.drawable.ic_human_hands, R.string.log_in_difficulty_finding, 2),
            AppIntroduction(R.drawable.ic_jeopardy, R.string.log_in_difficulty_thinking_of_topics, 3),
            AppIntroduction(R.drawable.ic_covid19_vaccine1, R.string.log_in_covid19_vaccine_disclaimer, 4),
        )
    }

    val snackbarHostState = remember { SnackbarHostState() }

    // Resolved here because stringResource works only during composition, while the snackbar is
    // shown inside the LaunchedEffect coroutine.
    val googleSignInFailed = stringResource(R.string.google_sign_in_failed)

    // Built once and kept with the context of the first composition; only the existing-user case
    // below uses it.
    val loginEntryPoint: Lazy<LoginEntryPoint> = remember {
        EntryPointLazy(LoginEntryPoint::class, context)
    }

    // Keyed on Unit, so this runs once when the screen enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit, block = FirstPageTracker(2, null) as suspend CoroutineScope.() -> Unit)
    // Logs every time the host lifecycle reaches ON_STOP while this screen is composed, for
    // example when the app goes to the background.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        AnalyticsHolder.getAnalytics().logEvent("first_page_exit", bundleOf())
    }

    // Restarts whenever a state unequal to the last one arrives, cancelling any work still running
    // for the old state; an equal state emitted again does nothing. showSnackbar suspends until
    // the message is dismissed, and any state not listed is ignored.
    LaunchedEffect(state) {
        when (state) {
            is EmptyDefaults.Failure -> snackbarHostState.showSnackbar(googleSignInFailed)
            is EmptyDefaults.NewUser -> onNewUserLoginSuccess(state.userId)
            is EmptyDefaults.ExistingUser -> NotificationRestoreCoroutine(ContentResult(state.device), snackbarHostState,
                googleSignInFailed, onNewUserLoginSuccess, onExistingUserLoginSuccess, loginEntryPoint, activity).run()
            else -> Unit
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.primary,
    ) { innerPadding ->
        val pagerState = rememberPagerState(pageCount = { pages.size })
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the pager all the height the buttons below leave over, so the
            // buttons keep their natural size at the bottom.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { position ->
                LegalNotice(pages[position])
            } // HorizontalPager
            // The lambda adds the composition's context, turning GoogleLoginButton's one-argument
            // callback into the view model's (Context, Intent) form.
            GoogleLoginButton(
                state = state,
                activityResultRegistryOwner = activityResultRegistryOwner,
                onReceiveGoogleSignInResult = { intent ->
                    onReceiveGoogleSignInResult(context, intent)
                },
            )
            // The activity read during composition is captured here and passed to the Facebook
            // handler on click.
            FacebookLoginButton(
                onClickFacebookLogin = { onClickFacebookLogin(activity) },
            )
            EmailLoginButton(onClickEmailLogin = onClickEmailLogin)
            TermsNotice(onClickShowHtml = onClickShowHtml)
        } // Column
    } // Scaffold
}

@Composable
internal fun LoginRoute(
    onClickShowHtml: (String) -> Unit,
    onClickEmailLogin: () -> Unit,
    onExistingUserLoginSuccess: (Boolean, String, Boolean) -> Unit,
    viewModel: CredentialLoginViewModel = hiltViewModel(),
    onNewUserLoginSuccess: (String) -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED, so the screen gets no new
    // states while it is stopped.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Remembered per view model so the same function reference is passed on each recomposition and
    // LoginScreen receives stable parameters.
    val onReceiveGoogleSignInResult = remember(viewModel) {
        viewModel::onReceiveGoogleSignInResult
    }
    val onClickFacebookLogin = remember(viewModel) {
        viewModel::onClickFacebookLogin
    }
    LoginScreen(
        state = state,
        onClickEmailLogin = onClickEmailLogin,
        onExistingUserLoginSuccess = onExistingUserLoginSuccess,
        onNewUserLoginSuccess = onNewUserLoginSuccess,
        onReceiveGoogleSignInResult = onReceiveGoogleSignInResult,
        onClickFacebookLogin = onClickFacebookLogin,
        onClickShowHtml = onClickShowHtml,
    )
}

@Composable
fun FacebookLoginButton(
    modifier: Modifier = Modifier,
    onClickFacebookLogin: () -> Unit,
) {
    // The caller's modifier is applied first, and full width and 16.dp side padding are added
    // after it.
    Button(
        onClick = onClickFacebookLogin,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(
                color = 0xFF1877F2,
            ),
        ),
    ) {
        Text(text = stringResource(R.string.log_in_with_facebook))
    }
}

@Composable
fun EmailLoginButton(onClickEmailLogin: () -> Unit) {
    Button(
        onClick = onClickEmailLogin,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp,
            ),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.Black,
        ),
    ) {
        Text(text = stringResource(R.string.log_in_with_email))
    }
}

/**
 * Google sign-in button: a click logs it and hands an empty Intent on (ActionHandler kind 2); the view model asks
 * the Credential Manager for the account.
 */
@Composable
fun GoogleLoginButton(
    state: EmptyDefaults,
    activityResultRegistryOwner: ActivityResultRegistryOwner?,
    onReceiveGoogleSignInResult: (Intent) -> Unit,
) {
    val context = LocalContext.current
    // Rebuilt only when the callback or the context changes; the Context argument ActionHandler
    // supplies is dropped and only the Intent is forwarded.
    val onClick = remember(onReceiveGoogleSignInResult, context) {
        ActionHandler({ _: Context, intent: Intent -> onReceiveGoogleSignInResult(intent) }, context, 2)
    }
    Button(
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
    ) {
        Text(text = stringResource(R.string.log_in_with_google), color = Color.Black)
    }
}

/**
 * The terms line under the buttons: its "Terms of Use" and "Privacy Policy" are links to the pages' addresses,
 * which PolicyLinkClickHandler logs and opens as HTML pages.
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun TermsNotice(onClickShowHtml: (String) -> Unit) {
    // The app name is formatted into the sentence, and each link label must occur in it word for
    // word for its span below to attach.
    val text = stringResource(R.string.login_screen_terms_agreement_description_2, stringResource(R.string.app_name))
    val termsOfUseUrl = stringResource(R.string.url_terms_of_use)
    val links = listOf(
        stringResource(R.string.login_screen_terms_of_use) to termsOfUseUrl,
        stringResource(R.string.login_screen_privacy_policy) to stringResource(R.string.url_privacy_policy),
    )
    val annotated = buildAnnotatedString {
        append(text)
        for ((label, url) in links) {
            // indexOf finds only the first occurrence, and a label missing from the translated
            // sentence gives -1 and is skipped as plain text. For a label found at 30 with length
            // 12, the link and underline cover offsets 30 to 42, end exclusive.
            val start = text.indexOf(label)
            if (start < 0) continue
            addUrlAnnotation(UrlAnnotation(url), start, start + label.length)
            addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, start + label.length)
        }
    }
    // ClickableText reports the character offset of each tap to onClick, and the handler is
    // rebuilt only when the text or the callback changes.
    ClickableText(
        text = annotated,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = LocalTextStyle.current.copy(color = LocalContentColor.current, textAlign = TextAlign.Center),
        onClick = remember(annotated, onClickShowHtml) { PolicyLinkClickHandler(annotated, onClickShowHtml, termsOfUseUrl, 0) },
    )
}
