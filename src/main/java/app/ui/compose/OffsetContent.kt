package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates

/** Draws the content, then the caret's [path] in [color] once the anchor's [coordinates] are known. */
class OffsetContent(val coordinates: LayoutCoordinates?, val path: Path, val color: Color) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (coordinates != null) scope.drawPath(path, color)
    }
}
