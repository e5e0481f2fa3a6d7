package app.sellarel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared empty box of size 32 by 4 via SizeKt.p, exposed as spacerBoxLambda.
 */
class EmptyBoxContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(Modifier.size(32.dp, 4.dp))
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyBoxContent()
    }
}
