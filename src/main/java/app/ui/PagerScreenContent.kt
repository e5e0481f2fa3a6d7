/*
 * Composable body for a paged onboarding screen placed inside the given padding. A full-size
 * Column holds a horizontal pager whose every page renders OnboardingPagerContent with the same
 * callbacks and data, followed by up to two alert dialogs. Whether each dialog appears is decided
 * on every recomposition by firstPolicy and secondPolicy. The dialogs take their dismiss action
 * from DefaultValueProvider and their contents from ComposeLambdaHolder. Page changes come only
 * from code that scrolls pagerState, since swiping is turned off.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.action.DefaultValueProvider
import app.ui.compose2.DialogComposables
import app.data4.User
import app.viewmodel.Gender

class PagerScreenContent(
    private val firstPolicy: EmptyDefaults,
    private val secondPolicy: EmptyDefaults,
    private val pagerState: PagerState,
    private val pageIndexState: State<*>,
    private val onContinue: () -> Unit,
    private val onBack: (Any?) -> Unit,
    private val title: String,
    private val subtitle: String,
    private val buttonText: String,
    private val showDialog: Boolean,
    private val onDismiss: (Any?) -> Unit,
    private val onConfirm: (Any?) -> Unit,
    private val flowType: User,
    private val pageCount: Int,
    private val userInfo: Gender,
    private val onShare: (Any?) -> Unit,
    private val onSkip: (Any?) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val pagerState1 = pagerState
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // Page keys are derived from the current list of pages
            val pageKey = remember(pageIndexState) { PagerKeyLambda(pageIndexState, 0) }
            // userScrollEnabled = false blocks swiping, so a user cannot skip a page, and the
            // pager only moves when pagerState is scrolled in code. Page keys come from pageKey,
            // which is rebuilt only when the pageIndexState object changes.
            HorizontalPager(
                state = pagerState1,
                userScrollEnabled = false,
                key = pageKey
            ) { currentPage ->
                val pageIndexState1 = pageIndexState
                val onContinue1 = onContinue
                val onBack1 = onBack
                val title1 = title
                val subtitle1 = subtitle
                val buttonText1 = buttonText
                val showDialog1 = showDialog
                val onDismiss1 = onDismiss
                val onConfirm1 = onConfirm
                val flowType1 = flowType
                val pageCount1 = pageCount
                val userInfo1 = userInfo
                val onShare1 = onShare
                val onSkip1 = onSkip
                // Every page receives the same fourteen arguments. The page index given to this
                // lambda is not passed on, so what varies per page is left to
                // OnboardingPagerContent and pageIndexState.
                OnboardingPagerContent(
                    onContinue1,
                    onBack1,
                    title1,
                    subtitle1,
                    buttonText1,
                    showDialog1,
                    onDismiss1,
                    onConfirm1,
                    flowType1,
                    pageCount1,
                    userInfo1,
                    onShare1,
                    onSkip1,
                    pageIndexState1
                )
            }
        }
        // The dialogs are composed after the Column and outside the pager, so they show over
        // whichever page is current. isEnabled is read on every recomposition.
        val showContinueDialog = firstPolicy.isEnabled()
        if (showContinueDialog) {
            val onDismissRequest = DefaultValueProvider(18)
            val confirmButton = ComposeLambdaHolder.lambda2
            DialogComposables.AlertDialog(
                onDismissRequest,
                confirmButton,
                ComposeLambdaHolder.lambda3,
                null,
                null,
                null,
                ComposeLambdaHolder.lambda4,
                DialogProperties(4),
                false
            )
        }
        val showContinueDialog1 = secondPolicy.isEnabled()
        // This check is independent of the first one, so if both policies are enabled, both
        // dialogs are composed at once. This dialog differs from the first only in its content
        // lambdas, 5 to 7.
        if (showContinueDialog1) {
            val onDismissRequest1 = DefaultValueProvider(18)
            val confirmButton1 = ComposeLambdaHolder.lambda5
            DialogComposables.AlertDialog(
                onDismissRequest1,
                confirmButton1,
                ComposeLambdaHolder.lambda6,
                null,
                null,
                null,
                ComposeLambdaHolder.lambda7,
                DialogProperties(4),
                false
            )
        }
    }
}
