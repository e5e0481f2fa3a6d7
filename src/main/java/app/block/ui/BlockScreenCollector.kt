package app.block.ui

import androidx.lifecycle.eventFlow
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

// Collects the lifecycle events of the fragment's view.
class BlockScreenCollector(private val fragment: BlockFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * Reads the view's lifecycle, which ends at onDestroyView, not the fragment's own lifecycle,
     * which can outlive its view.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.eventFlow.catch(
            ChooseLoginMethodCallback(3, null)
        ).collect(Tuple2(fragment, null))
    }
}
