package app.block.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Apps icon at 32 dp. It captures nothing, so one shared instance serves every use.
 */
class AppsIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Apps, Icons.Filled.Apps.name, Modifier.size(32.dp))
    }

    companion object {
        @JvmField
        val instance = AppsIcon()
    }
}
