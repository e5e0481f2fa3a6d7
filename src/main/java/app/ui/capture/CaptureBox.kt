package app.ui.capture

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import app.capture.CaptureState

/** Shows [content] and records each drawing of it, so that [captureState] can take it as a picture. */
@Composable
fun CaptureBox(captureState: CaptureState, content: @Composable () -> Unit) {
    val layer = rememberGraphicsLayer()
    captureState.layer = layer
    Box(
        Modifier.drawWithContent {
            layer.record { this@drawWithContent.drawContent() }
            drawLayer(layer)
        },
    ) {
        content()
    }
}
