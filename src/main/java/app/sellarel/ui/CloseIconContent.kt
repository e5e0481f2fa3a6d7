package app.sellarel.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class CloseIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Draws the filled close icon tinted Color.e_2, passing the vector's own a field as
        // the second argument.
        Icon(Icons.Filled.Close, Icons.Filled.Close.name, tint = Color.White)
    }

    companion object {
        @JvmField
        val INSTANCE = CloseIconContent()
    }
}
