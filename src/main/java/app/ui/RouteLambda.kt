package app.ui

import androidx.compose.runtime.Composer
import app.core.NavHostScreen

/**
 * Restart lambda of NavHostScreen.NavHostWithDeepLink (kind 2), with onAction.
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
        // Kinds 0 (EmailLoginButton) and 1 (HomeScreen.Content) were the restart lambdas of composables that are Kotlin now
        // and get theirs from the Compose compiler; NavHostScreen (Java) still hands its restart over with kind 2.
        NavHostScreen.NavHostWithDeepLink(onAction, p0, changed or 1)
    }
}
