package painter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** The onboarding pages' image painters: Coil's async painter over a built request, kept across recompositions. */
object AsyncPainterHelper {
    @Composable
    fun rememberAsyncPainter(imageRequest: ImageRequest): Painter = rememberAsyncImagePainter(imageRequest)

    @Composable
    fun rememberPainter(request: ImageRequest): Painter = rememberAsyncImagePainter(request)
}
