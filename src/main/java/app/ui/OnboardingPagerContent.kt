/*
 * Renders one page of an onboarding pager: a consent page, a credentials form or a birth-year
 * picker, chosen by looking up the page's index in pageKinds. OnboardingPagerContent only carries
 * the callbacks and values those pages need and passes them through. renderPage must be called
 * from a pager's content so that PagerScope is available.
 */
package app.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.ui.BirthInfoChangeHandler
import app.viewmodel.Gender

internal class OnboardingPagerContent(
    val onClickEmailLogin: () -> Unit,
    val onClickShowHtml: (String) -> Unit,
    val headline: String,
    val description: String,
    val actionLabel: String,
    val enabled: Boolean,
    val onNewUserLoginSuccess: (String) -> Unit,
    val onExistingUserLoginSuccess: (String) -> Unit,
    val pageItem: BirthInfoChangeHandler?,
    val pageCount: Int,
    val pageController: Gender,
    val onPrevious: (Int) -> Unit,
    val onNext: (Int) -> Unit,
    val pageKinds: State<Array<PageItem>>,
) {

    /**
     * page must be a valid index into pageKinds.value or the lookup throws; a later change to
     * pageKinds reaches a page only after that page leaves composition and is composed again.
     */
    @Composable
    fun PagerScope.renderPage(page: Int) {
        // The kind of a page is read once, when the page is first composed.
        val pageKind = remember { pageKinds.value[page] }

        when (pageKind) {
            PageItem.Consent -> {
                // Agreeing to the consent uses the same email-login callback.
                ConsentScreen(
                    onConsentAgreed = onClickEmailLogin,
                    onClickShowHtml = onClickShowHtml,
                )
            }

            PageItem.Credentials -> {
                CredentialsForm(
                    headline = headline,
                    description = description,
                    actionLabel = actionLabel,
                    enabled = enabled,
                    onNewUserLoginSuccess = onNewUserLoginSuccess,
                    onExistingUserLoginSuccess = onExistingUserLoginSuccess,
                    onClickEmailLogin = onClickEmailLogin,
                )
            }

            PageItem.BirthYearPicker -> {
                val birthInfo = pageItem?.birthInfo
                // Calls loadBirthInfo on first composition and again whenever birthInfo changes;
                // with no pageItem it is still keyed on null and loads nothing.
                LaunchedEffect(birthInfo) {
                    pageItem?.loadBirthInfo()
                }
                // The picked year reaches onPrevious or onNext only while a pageItem exists;
                // otherwise the taps are dropped.
                BirthYearPicker(
                    pageCount = pageCount,
                    pageController = pageController,
                    onPrevious = { year ->
                        if (pageItem != null) onPrevious(year)
                    },
                    onNext = { year ->
                        if (pageItem != null) onNext(year)
                    },
                    onClickEmailLogin = onClickEmailLogin,
                )
            }
        }
    }
}
