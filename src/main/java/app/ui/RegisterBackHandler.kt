/*
 * Decides what a back action does in the register flow. Depending on the value returned by the
 * pager's j(), it either launches a coroutine through I7.I_2.B or logs a provider-specific
 * analytics event and then calls onCancelRegister. The two public constructors take the same
 * values in different orders, and each fixes caseId to 0 or 1. invoke switches on caseId, so the
 * two cases differ in the page test, the coroutine class they launch and which map code logs which
 * event.
 */
package app.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerStateImpl
import androidx.core.os.BundleKt
import app.analytics.AnalyticsHolder
import app.data4.User
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so caseId is only ever 0 or 1, as set by whichever secondary
 * constructor was called.
 */
class RegisterBackHandler private constructor(
    private val caseId: Int,
    private val pagerState: PagerState,
    private val coroutineScope: CoroutineScope,
    private val loginMethod: User?,
    private val onCancelRegister: u7.a_2,
) : u7.a_2 {

    /**
     * Putting the scope before the login method is what tells this overload apart from the next
     * one; it selects case 0.
     */
    constructor(
        pagerState: PagerStateImpl,
        coroutineScope: O7.e,
        loginMethod: User?,
        onCancelRegister: u7.a_2
    ) : this(0, pagerState, coroutineScope, loginMethod, onCancelRegister)

    /**
     * Takes the scope last and selects case 1.
     */
    constructor(
        pagerState: PagerStateImpl,
        loginMethod: User?,
        onCancelRegister: u7.a_2,
        coroutineScope: O7.e
    ) : this(1, pagerState, coroutineScope, loginMethod, onCancelRegister)

    // On the first page the back press is logged per account type and registration is cancelled;
    // on any other page a pager coroutine is launched instead.
    override fun invoke() {
        when (caseId) {

            0 -> {
                // Any value above 0 launches the coroutine; 0 or a negative value logs the event
                // and cancels.
                if (pagerState.j() > 0) {
                    // The cast holds because both public constructors accept only a
                    // PagerStateImpl.
                    I7.I_2.B(
                        coroutineScope,
                        null,
                        null,
                        ScrollToLastPageCoroutine(pagerState as PagerStateImpl, null),
                        3
                    )
                } else {
                    val authProvider = loginMethod?.accountType
                    // A null loginMethod, a null accountType or an ordinal missing from
                    // LoginProviderSwitchMap all give a null subject and fall to the email branch.
                    // For example, loginMethod = null logs email_policy_back_btn.
                    when (authProvider?.ordinal?.let { LoginProviderSwitchMap.authProviderMap[it] }) {
                        // In LoginProviderSwitchMap, code 1 logs the gle event and code 2 logs the
                        // fcb event.
                        1 -> AnalyticsHolder.analytics.logEvent(
                            BundleKt.a(),
                            "gle_policy_back_btn"
                        )

                        2 -> AnalyticsHolder.analytics.logEvent(
                            BundleKt.a(),
                            "fcb_policy_back_btn"
                        )

                        else -> AnalyticsHolder.analytics.logEvent(
                            BundleKt.a(),
                            "email_policy_back_btn"
                        )
                    }
                    // Cancellation runs after the event is logged, whichever provider branch was
                    // taken.
                    onCancelRegister()
                }
            }

            else -> {
                // Case 1 tests for exactly 0, so a negative j() launches the coroutine here,
                // whereas case 0 logs and cancels for it.
                if (pagerState.j() == 0) {
                    val authProvider = loginMethod?.accountType
                    // Uses AuthProviderSwitchMap, with the same fallbacks to the email event for
                    // null values or unknown ordinals.
                    when (authProvider?.ordinal?.let { AuthProviderSwitchMap.authProviderMap[it] }) {
                        // In this map, code 1 logs the fcb event and code 2 logs the gle event.
                        1 -> AnalyticsHolder.analytics.logEvent(
                            BundleKt.a(),
                            "fcb_policy_back_btn"
                        )

                        2 -> AnalyticsHolder.analytics.logEvent(
                            BundleKt.a(),
                            "gle_policy_back_btn"
                        )

                        else -> AnalyticsHolder.analytics.logEvent(
                            BundleKt.a(),
                            "email_policy_back_btn"
                        )
                    }
                    onCancelRegister()
                } else {
                    // Makes the same launch call as case 0, but with ScrollToLastPageAction as the
                    // coroutine body.
                    I7.I_2.B(
                        coroutineScope,
                        null,
                        null,
                        ScrollToLastPageAction(pagerState as PagerStateImpl, null),
                        3
                    )
                }
            }
        }
    }
}
