package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// 用于AddIcon的拟合Lambda
class AddIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Size 16, smaller than the 24 used by ContextIconContent.
        val modifier = Modifier.size(16.dp)
        Icon(Icons.Filled.Add, Icons.Filled.Add.name, modifier)
    }

    companion object {
        @JvmField
        val instance = AddIconContent()
    }
}
