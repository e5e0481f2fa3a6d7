package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Holds only the image. Each run builds a fresh modifier of size 24.
 */
class ImageContent(val image: ImageRequest) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.size(24.dp)
        AsyncImage(model = this.image, contentDescription = "", modifier = modifier)
    }
}
