package app.block.ui

import androidx.navigation.fragment.findNavController
import app.viewmodel.PageViewModel
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment
import java.util.concurrent.CancellationException

/** The block screen's permitted-apps button: the break profile's id goes into flow (PermittedAppsCollector). */
fun PageViewModel.onClickPermittedApps(sellaRelId: Long) {
    channel.trySend(sellaRelId)
}

/**
 * Opens the permitted apps of break profile sellaRelId (BlockFragmentCollector's ids); the body of
 * BlockFragmentNavigation, whose compiled coroutine classes are not in the tree.
 */
class PermittedAppClickHandler(private val fragment: BlockFragment, private val sellaRelId: Long) {
    fun invoke() {
        // Navigation failures are ignored; only cancellation is passed on.
        val exception = runCatching { fragment.findNavController().navigate(BlockToPermittedAppsAction(sellaRelId)) }.exceptionOrNull()
        if (exception is CancellationException) throw exception
    }
}
