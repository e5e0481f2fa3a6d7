/*
 * Feeds uiState into a mode 0 collector; collect returns Nothing, so this call suspends until it
 * is cancelled.
 */
package app.block.ui

import com.fenvarex.appdetox.qualitytime.ui.navigation.block.screen.BlockFragment

class BlockUiStateCollector(
    private val fragment: BlockFragment,
) {
    suspend fun invoke(): Nothing = fragment.uiState.collect(
        BlockFragmentCollector(fragment, 0)
    )
}
