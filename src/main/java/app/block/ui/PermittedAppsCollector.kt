/*
 * Collects viewModel.flow only while the view lifecycle is at least STARTED, with upstream work on
 * IO, and passes each value to the mode 1 collector.
 */
package app.block.ui

import androidx.lifecycle.flowWithLifecycle
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

class PermittedAppsCollector(
    private val fragment: BlockFragment,
) {
    suspend fun invoke() = fragment.viewModel.flow
        .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle)
        .onCompletion { }
        .flowOn(Dispatchers.IO)
        .collect(BlockFragmentCollector(fragment, 1))
}
