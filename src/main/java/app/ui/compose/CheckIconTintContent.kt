package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Same body as SuccessIconContent and CompletedIconContent. The tint is fixed at construction, so
 * another color needs another instance.
 */
class CheckIconTintContent(val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tint is passed through here, while the stateless icon contents pass 0L.
        Icon(Icons.Filled.Check, Icons.Filled.CheckCircle.name, tint = tint)
    }
}
