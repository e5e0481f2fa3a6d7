/*
 * Handles the continue action of a paged onboarding flow: it either finishes the flow on the last
 * page or logs an analytics event and scrolls to the next page. The page count comes from the
 * array held in pageState, and the event name depends on the ordinal of flowType's agreeType.
 * Finishing goes to callback when email is empty and to nextAction otherwise, both with the same
 * Gender and pageCount. run is suspending because the page scroll animates, so it must be called
 * from a coroutine.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.data4.User
import app.viewmodel.Gender

class FinishedScreen(
    private val pagerState: PagerState,
    private val userInfo: Gender?,
    private val flowType: User?,
    private val email: String,
    private val callback: (String, Int, Gender, String) -> Unit,
    private val screenTitle: String,
    private val pageCount: Int,
    private val extra: String,
    private val nextAction: (String, Gender, Int) -> Unit,
    private val pageState: State<*>,
) {
    suspend fun run() {
        val continueOnClickAction = pagerState.currentPage
        // The state's value must be an Array or the cast throws. For an empty array lastIndex is
        // -1, no page matches, and run always advances. With three pages lastIndex is 2, so only
        // page 2 finishes the flow.
        val lastPageIndex = (pageState.value as Array<*>).lastIndex
        if (continueOnClickAction == lastPageIndex) {
            // On the last page with a null userInfo, nothing is logged and neither callback is
            // called.
            if (userInfo != null) {
                val flowType = flowType
                val agreeType = flowType?.agreeType
                // A null flowType or agreeType maps to -1 and so logs the email event, as does
                // ordinal 0.
                when (agreeType?.ordinal ?: -1) {
                    1 -> {
                        val params = bundleOf()
                        val eventName = "fcb_info_continue_btn"
                        val analytics = AnalyticsHolder.getAnalytics()
                        analytics.logEvent(params, eventName)
                    }
                    2 -> {
                        val params1 = bundleOf()
                        val eventName1 = "gle_info_continue_btn"
                        val analytics1 = AnalyticsHolder.getAnalytics()
                        analytics1.logEvent(params1, eventName1)
                    }
                    else -> {
                        val params2 = bundleOf()
                        val eventName2 = "email_info_continue_btn"
                        val analytics2 = AnalyticsHolder.getAnalytics()
                        analytics2.logEvent(params2, eventName2)
                    }
                }
                if (email.isEmpty()) {
                    val isContinueButtonEnabled = screenTitle
                    val pagerState2 = pageCount
                    val email2: Gender = userInfo
                    val userInfo1 = extra
                    val finishCallback = callback
                    finishCallback(isContinueButtonEnabled, pagerState2, email2, userInfo1)
                    return
                } else {
                    val userInfo2: Gender = userInfo
                    val pageIndex = pageCount
                    val email1 = email
                    val emailAction = nextAction
                    emailAction(email1, userInfo2, pageIndex)
                    return
                }
            }
            return
        } else {
            // The policy-agree event is logged only when leaving page 0. Its names differ from the
            // last-page event names for the same ordinal.
            if (pagerState.currentPage == 0) {
                val policyAgreeType = flowType?.agreeType
                val policyCase = policyAgreeType?.ordinal ?: -1
                if (policyCase == 1) {
                    val params3 = bundleOf()
                    val eventName3 = "facebook_policy_agree_btn"
                    val analytics3 = AnalyticsHolder.getAnalytics()
                    analytics3.logEvent(params3, eventName3)
                } else if (policyCase == 2) {
                    val params4 = bundleOf()
                    val eventName4 = "gle_policy_agree_btn"
                    val analytics4 = AnalyticsHolder.getAnalytics()
                    analytics4.logEvent(params4, eventName4)
                } else {
                    val params5 = bundleOf()
                    val eventName5 = "email_policy_agree_btn"
                    val analytics5 = AnalyticsHolder.getAnalytics()
                    analytics5.logEvent(params5, eventName5)
                }
            }
            if (pagerState.currentPage == 1) {
                flowType?.agreeType?.ordinal
            }
            val pagerState1 = pagerState
            // maxOf with 0 keeps the target non-negative, so on page 0 the target is page 1.
            val animateScrollTargetIndex = maxOf(pagerState.currentPage + 1, 0)
            pagerState1.animateScrollToPage(animateScrollTargetIndex)
            return
        }
    }
}
