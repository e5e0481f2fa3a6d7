package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.core.HomeScreen
import app.core.NavHostScreen

/**
 * Restart lambda. Kind 0 calls EmailLoginButton, kind 1 calls HomeScreen.Content, and any other
 * value calls NavHostScreen.NavHostWithDeepLink, each with onAction.
 */
class RouteLambda(
    private val onAction: () -> Unit,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * @param p0 A Composer instance, can be used by the lambda to emit composition operations from.
     * @param p1 A changed parameter; unused here.
     */
    override fun invoke(
        p0: Composer,
        p1: Int
    ) {
        when (kind) {
            0 -> {
                // Every branch passes the stored flags with bit 0 set through updateChangedFlags;
                // p1 is never read.
                EmailLoginButton(
                    onClickGoogleLogin = onAction,
                    p0,
                    updateChangedFlags(changed or 1)
                )
            }
            1 -> {
                HomeScreen.Content(navController = onAction, p0, updateChangedFlags(changed or 1))
            }
            else -> {
                NavHostScreen.NavHostWithDeepLink(onAction, p0, updateChangedFlags(changed or 1))
            }
        }
    }
}
