/*
 * Places a popup directly above its anchor, left-aligned with it, so the popup's bottom edge
 * touches the anchor's top edge.
 */
package app.sellarel.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

private class AnchorPopupPositionProvider : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val x = anchorBounds.left
        // Subtracting the popup height lifts it above the anchor: anchor top 300 and popup height
        // 120 give y = 180. Window size and layout direction are not used.
        val y = anchorBounds.top - popupContentSize.height
        return IntOffset(x, y)
    }
}
