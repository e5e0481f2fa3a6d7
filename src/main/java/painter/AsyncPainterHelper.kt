package painter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** The onboarding pages' image painters: Coil's async painter over a built request, kept across recompositions. */
object AsyncPainterHelper {
    @Composable
    fun rememberAsyncPainter(imageRequest: ImageRequest): Painter = rememberLoaded(rememberAsyncImagePainter(imageRequest))

    @Composable
    fun rememberPainter(request: ImageRequest): Painter = rememberLoaded(rememberAsyncImagePainter(request))

    @Composable
    private fun rememberLoaded(painter: Painter): Painter = remember(painter) { LoadingPainter(painter) }
}

/**
 * Coil's painter has no intrinsic size (NaN) until its image is loaded; the pages' drawers scale each picture by
 * that size's ratio, and a NaN size is refused by the canvas. Until the image is there this reads as a square,
 * and the painter draws nothing; after that it is the image's own size.
 */
private class LoadingPainter(private val painter: Painter) : Painter() {
    override val intrinsicSize: Size
        get() = painter.intrinsicSize.takeIf { it.isSpecified } ?: Size(1f, 1f)

    override fun DrawScope.onDraw() {
        with(painter) { draw(size) }
    }
}
