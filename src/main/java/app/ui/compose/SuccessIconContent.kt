package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Same body as CheckIconTintContent and CompletedIconContent. The tint is fixed at construction,
 * so another color needs another instance.
 */
class SuccessIconContent(val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Check, Icons.Filled.CheckCircle.name, tint = tint)
    }
}
