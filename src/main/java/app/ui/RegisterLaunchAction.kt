/*
 * Starts the registration continue step. invoke launches a ContinueClickAction through I7.I_2.B in
 * the captured scope and passes it every constructor value unchanged, so the credentials, both
 * finish callbacks and the pager and page state all reach that coroutine together.
 */
package app.ui

import androidx.compose.foundation.pager.PagerStateImpl
import androidx.compose.runtime.State
import app.data4.User
import app.viewmodel.Gender

/**
 * Only holds the values. Nothing runs until invoke is called, and each call launches a new
 * ContinueClickAction.
 */
class RegisterLaunchAction(
    private val coroutineScope: O7.e,
    private val pagerState: PagerStateImpl,
    private val registerRepository: Gender?,
    private val loginMethod: User?,
    private val accessToken: String,
    private val onFinishRegisterEmailAccount: u7.g_2,
    private val email: String,
    private val initialPage: Int,
    private val password: String,
    private val onFinishRegisterSNSAccount: u7.f,
    private val pagesState: State<*>,
) : u7.a_2 {

    /**
     * The trailing null and 3 arguments match the launch calls RegisterBackHandler uses for its
     * pager coroutines.
     */
    override fun invoke() {
        // Starts the continue-click coroutine in the given scope.
        I7.I_2.B(
            coroutineScope,
            null,
            null,
            ContinueClickAction(
                pagerState = pagerState,
                registerRepository = registerRepository,
                loginMethod = loginMethod,
                accessToken = accessToken,
                onFinishRegisterEmailAccount = onFinishRegisterEmailAccount,
                email = email,
                initialPage = initialPage,
                password = password,
                onFinishRegisterSNSAccount = onFinishRegisterSNSAccount,
                pagesState = pagesState,
                null,
            ),
            3,
        )
    }
}
