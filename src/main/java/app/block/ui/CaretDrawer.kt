/*
 * Builds a small upward-pointing triangle path and returns OffsetContent as the draw callback,
 * carrying that path, the caret colour and the given layout coordinates. The class is itself a
 * function of a cache draw scope and nullable coordinates, so it can be passed straight to
 * drawCaret.
 */
package app.block.ui

import app.ui.compose.OffsetContent
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.dp

internal class CaretDrawer (private val caretColor: Color): (CacheDrawScope, LayoutCoordinates?) -> DrawResult {
  override fun invoke(
    scope: CacheDrawScope,
    coordinates: LayoutCoordinates?,
  ): DrawResult {
    // With null coordinates the path stays empty, but OffsetContent is still returned.
    val path = Path()
    coordinates?.let {
      with(scope) {
        // Sizes are whole pixels, and the half width uses integer division, so an odd pixel width
        // drops half a pixel.
        val caretHeightPx = 8.dp.roundToPx()
        val caretWidthPx = 16.dp.roundToPx()
        val boundsInWindow = coordinates.boundsInWindow()
        // The tip sits on the top edge, half the coordinates' window width in from the right; for
        // example, width 300 and bounds 100 give x = 250.
        val (anchorX, anchorY) = Offset(size.width - (boundsInWindow.width / 2), 0f)
        path.moveTo(anchorX, anchorY)
        path.lineTo(anchorX + caretWidthPx / 2, anchorY)
        // Negative y places the apex above the top edge, outside the layout bounds.
        path.lineTo(anchorX, anchorY - caretHeightPx)
        path.lineTo(anchorX - caretWidthPx / 2, anchorY)
        path.close()
      }
    }
    return scope.onDrawWithContent(OffsetContent(coordinates, path, caretColor))
  }
}
