package app.block.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Phone icon at 32 dp. It captures nothing, so one shared instance serves every use.
 */
class PhoneIcon : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Phone, Icons.Filled.Phone.name, Modifier.size(32.dp))
    }

    companion object {
        @JvmField
        val instance = PhoneIcon()
    }
}
