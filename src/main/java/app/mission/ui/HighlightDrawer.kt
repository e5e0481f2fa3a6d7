/*
 * Draws an outline shape behind a composable's content, using drawOutlineShape, at an opacity read
 * from placeholderAlpha, and then draws the content over it. The outline, size and layout
 * direction are kept in Refs across frames, so each call to drawOutlineShape receives the values
 * left by the previous frame.
 */
package app.mission.ui

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

class HighlightDrawer(
    private val paint: Paint,
    private val lastOutline: Ref<Outline?>,
    private val shape: CornerBasedShape,
    private val backgroundColor: Color,
    private val highlight: p6.a_2,
    private val lastLayoutDirection: Ref<LayoutDirection?>,
    private val lastSize: Ref<Size?>,
    private val placeholderAlpha: State<Float>,
    private val highlightProgress: MutableFloatState
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(scope: ContentDrawScope) {
        val alpha = placeholderAlpha.value
        // From 0.01 to 0.99 inclusive (for example 0.5), the shape is drawn into an offscreen
        // layer whose paint carries the alpha, so the shape fades as a whole. Since 0.99 is taken
        // here, the next branch only runs above 0.99 and draws at full opacity without a layer.
        // Below 0.01 no shape is drawn, and lastOutline keeps its old value.
        if (alpha in 0.01f..0.99f) {
            paint.alpha = placeholderAlpha.value
            scope.drawContext.canvas.apply {
                // The layer covers the full draw size, and restore composites it using the paint's
                // alpha.
                saveLayer(
                    bounds = scope.size.toRect(),
                    paint = paint
                )

                // The value drawOutlineShape returns becomes the last outline for the next frame.
                lastOutline.value = drawOutlineShape(
                    scope = scope,
                    shape = shape,
                    backgroundColor = backgroundColor,
                    highlight = highlight,
                    progress = highlightProgress.floatValue,
                    lastOutline = lastOutline.value,
                    lastLayoutDirection = lastLayoutDirection.value,
                    lastSize = lastSize.value
                )
                restore()
            }
        } else if (placeholderAlpha.value >= 0.99f
        ) lastOutline.value = drawOutlineShape(
            scope = scope,
            shape = shape,
            backgroundColor = backgroundColor,
            highlight = highlight,
            progress = highlightProgress.floatValue,
            lastOutline = lastOutline.value,
            lastLayoutDirection = lastLayoutDirection.value,
            lastSize = lastSize.value
        )

        scope.drawContent()

        // The size and layout direction are stored only after drawing, so during a frame the Refs
        // still hold the previous frame's values.
        lastSize.value = scope.size
        lastLayoutDirection.value = scope.layoutDirection
    }
}
