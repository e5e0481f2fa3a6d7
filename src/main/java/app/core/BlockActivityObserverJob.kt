/*
 * Coroutine body for BlockActivity that collects its view model's blockState only while the
 * activity's lifecycle is at least started. The flow passes through a step configured with a
 * FlowHandler, and flowOn moves the upstream work off the collector before each value reaches
 * StateCollectors.blockScreen.
 */
package app.core

import androidx.lifecycle.flowWithLifecycle
import app.ui.flows.FlowHandler
import com.fenvarex.appdetox.qualitytime.BlockActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

internal class BlockActivityObserverJob(
    val activity: BlockActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val states = activity.viewModel.blockState.flowWithLifecycle(activity.lifecycle)
        val flow = L7.B_2(states, FlowHandler(3, null, 4), 0)
            .flowOn(I7.S_2.b)
        flow.collect(StateCollectors.blockScreen)
    }
}
