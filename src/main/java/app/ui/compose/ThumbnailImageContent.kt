package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Holds only the image. It renders exactly like ImageContent: a modifier of size 24.
 */
class ThumbnailImageContent(val image: ImageRequest) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val companion = Modifier
        AsyncImage(model = this.image, contentDescription = "", modifier = companion.size(24.dp))
    }
}
