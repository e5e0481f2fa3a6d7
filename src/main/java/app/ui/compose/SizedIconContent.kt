package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Draws the given icon at a fixed size of 24 on a bare Modifier.
 */
class SizedIconContent(val icon: ImageRequest) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AsyncImage(model = this.icon, contentDescription = "", modifier = Modifier.size(24.dp))
    }
}
