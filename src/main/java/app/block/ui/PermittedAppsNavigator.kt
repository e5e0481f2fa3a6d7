/*
 * Handles one event from the permitted-apps view model by popping the fragment's navigation back
 * stack. Only PopBackStackEvent is accepted.
 */
package app.block.ui

import androidx.navigation.fragment.findNavController
import app.viewmodel.PopBackStackEvent
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.PermittedAppsFragment
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class PermittedAppsNavigator(
    private val expectedState: PopBackStackEvent,
    private val fragment: PermittedAppsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any other state ends with NoWhenBranchMatchedException before navigation is touched.
        if (expectedState != PopBackStackEvent) {
            throw NoWhenBranchMatchedException()
        }
        // runCatching traps CancellationException too, so without the check below coroutine
        // cancellation would be swallowed; the Boolean result of popBackStack is discarded.
        val result = runCatching { fragment.findNavController().popBackStack() }
        // Only cancellation is passed on; other navigation failures are ignored.
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            throw exception
        }
    }
}
