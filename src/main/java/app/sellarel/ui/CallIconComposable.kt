package app.sellarel.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CallIconComposable : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Fixed size of 40 for the call icon.
        Icon(Icons.Filled.Call, Icons.Filled.Call.name, Modifier.size(40.dp))
    }

    companion object {
        @JvmField
        val instance = CallIconComposable()
    }
}
