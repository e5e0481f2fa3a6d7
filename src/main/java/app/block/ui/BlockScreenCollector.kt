/*
 * Passes the event flow of the fragment view's lifecycle, together with a
 * ChooseLoginMethodCallback, into L7.B_2, then hands that result and Tuple2(fragment, null) to
 * L7.r0_2.j.
 */
package app.block.ui

import androidx.lifecycle.eventFlow
import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment
import kotlinx.coroutines.CoroutineScope

// Collects the lifecycle events of the fragment's view.
class BlockScreenCollector(private val fragment: BlockFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws unless the fragment's view exists, so this must only run while
        // the view is created.
        L7.r0_2.j(
            L7.B_2(
                fragment.viewLifecycleOwner.lifecycle.eventFlow,
                ChooseLoginMethodCallback(3, null),
                0
            ), Tuple2(fragment, null)
        )
    }
}
