/*
 * Draws the node's content, then a filled rounded square and a text label over it, both centered
 * on the top edge's midpoint. The object is itself the draw function, and it reads radius.value
 * while drawing.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.min

class CircularLabelDrawer(
    private val listItemDividerColor  : Color,
    private val textResult : TextLayoutResult,
    private val animatedValue : Dp,
    private val radius : State<Dp>,
) : (ContentDrawScope) -> Unit
{
    override fun invoke(
        contentDrawScope : ContentDrawScope,
    )
    {
        with( contentDrawScope )
        {
            drawContent()

            val width = size.width

            // Top-left (width/2 − r, −r) and side 2r center the square on the top edge; width
            // 400px and r 20px give (180, −20) with side 40.
            drawRoundRect (
                color = listItemDividerColor,
                topLeft = Offset (
                    x = width / 2 - radius.value.toPx(),
                    y = -radius.value.toPx()
                ),
                size = Size (
                    width = ( radius.value * 2 ).toPx(),
                    height = ( radius.value * 2 ).toPx()
                ),
                cornerRadius = CornerRadius(
                    x = 56.dp.toPx(),
                    y = 56.dp.toPx()
                )
            )

            // The label rises by animatedValue in px, capped at half its own height.
            drawText(
                textLayoutResult = textResult,
                topLeft = Offset(
                    x = size.width / 2 - textResult.size.width / 2f,
                    y = -min( textResult.size.height / 2f, animatedValue.toPx() )
                ),
            )
        }
    }
}
