package app.capture

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.delay

/** The outcome of one capture: the picture, or why none was taken. */
sealed interface CaptureResult {
    data class Success(val bitmap: Bitmap) : CaptureResult

    data class Error(val error: Throwable) : CaptureResult
}

/**
 * Takes pictures of what a CaptureBox draws. [capture] waits [delayMillis] first, so that what was
 * just laid out has been drawn, then puts the picture in [imageState].
 */
class CaptureState(val delayMillis: Long) {
    val imageState: MutableState<CaptureResult?> = mutableStateOf(null)

    /** The layer the box records its content into; null until the box is composed. */
    var layer: GraphicsLayer? = null

    suspend fun capture() {
        delay(delayMillis)
        val recorded = layer ?: return
        imageState.value = runCatching { CaptureResult.Success(recorded.toImageBitmap().asAndroidBitmap()) }
            .getOrElse { CaptureResult.Error(it) }
    }
}
