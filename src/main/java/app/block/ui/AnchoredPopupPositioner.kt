/*
 * Places a popup just below its anchor with both right edges aligned, moved down by yOffset
 * pixels; window size and layout direction are not used, so nothing keeps the popup inside the
 * window.
 */
package app.block.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class AnchoredPopupPositioner(
    private val yOffset: Int
) : PopupPositionProvider {
    // Aligns the popup's right edge with the anchor's right edge, below the anchor.
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // For example, an anchor at left 300 and 100 wide with a popup 150 wide gives x = 250.
        val x = anchorBounds.left + anchorBounds.width - popupContentSize.width
        val y = anchorBounds.bottom + yOffset
        return IntOffset(x, y)
    }
}
