package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Keeps no state and draws the outlined DeleteSweep icon. One shared instance serves every call.
 */
class DeleteIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Outlined.DeleteSweep, Icons.Outlined.DeleteSweep.name)
    }

    companion object {
        @JvmField
        val instance = DeleteIconContent()
    }
}
