package app.placeholder

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.placeholder as accompanistPlaceholder

/** The highlight drawShapeWithHighlight paints over a placeholder's fill: one brush. */
class HighlightStyle(val brush: Brush)

/** A grey stand-in shape while a row's content loads (accompanist's placeholder). */
fun Modifier.placeholder(visible: Boolean, color: Color, shape: Shape): Modifier =
    accompanistPlaceholder(visible = visible, color = color, shape = shape)
