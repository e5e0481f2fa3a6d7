package app.block.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

@OptIn(ExperimentalMaterial3Api::class)
class TooltipDismissEffect(
    private val tooltipState: TooltipState
) : suspend (Boolean) -> Unit {
    // Shows the tooltip each time the observed value becomes true.
    override suspend fun invoke(visible: Boolean) {
        // A false value does nothing, so this effect never hides the tooltip.
        if (visible) {
            tooltipState.show(MutatePriority.Default)
        }
    }
}
