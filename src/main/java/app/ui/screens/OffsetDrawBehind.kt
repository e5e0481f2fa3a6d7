package app.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** CacheDrawContent mode 0's drawing: [color] from [offset] down to the bottom, over the whole width. */
class OffsetDrawBehind(val color: Color, val offset: Offset, val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRect(color, offset, Size(size.width, size.height - offset.y))
    }
}
