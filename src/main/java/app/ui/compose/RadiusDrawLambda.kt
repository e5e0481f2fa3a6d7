/*
 * The two constructors fill the same three fields with values of different types, and kind records
 * which set is held, so invoke casts both its scope and the fields by kind. A kind-0 instance must
 * be called with a CacheDrawScope and a kind-1 instance with a ContentDrawScope, or the cast
 * fails.
 */
package app.ui.compose

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.sqrt

// kind 0: cached draw over the text layout; kind 1: draws the path over the content.
internal class RadiusDrawLambda : (Any) -> Any {

    constructor(radius:State<Dp>, colorSecondaryContainer: Color,
                 textMeasurer:TextLayoutResult,

                 ){
        this.kind = 0
        this.source = radius
        this.source2 = colorSecondaryContainer
        this.source3 = textMeasurer
    }

    constructor(coordinatesHasFocus: LayoutCoordinates?,
                lastSelectionPath: AndroidPath,
                colorError: Color){
        this.kind = 1
        this.source = coordinatesHasFocus
        this.source3 = lastSelectionPath
        this.source2 = colorError
    }

    private val kind: Int
    private val source: Any?
    private val source2: Color
    private val source3: Any


    override operator fun invoke(scope: Any): Any {
when(kind){
    0->
    {
        val radius = source as State<Dp>
        val source3 = source3 as TextLayoutResult

        // Divides the radius value by sqrt(2): a radius of 8 dp gives about 5.66.
        val diameter = (radius.value.value / sqrt(2.dp.value))

        // radius.value is read inside the cache block, so a change to it rebuilds the cached draw.
        return (scope as CacheDrawScope).onDrawWithContent(RadiusTextDraw(source2, source3, diameter, radius))
    }
    else->{
        val contentScope = scope as ContentDrawScope
        // The content is drawn first so the path paints on top of it; with no coordinates only
        // the path is left out.
        contentScope.drawContent()
        if (source as LayoutCoordinates? != null) {
            contentScope.drawPath(
                source3 as AndroidPath,
                color = source2
            )
        }
        // The Any return type lets both kinds share invoke, and this kind has nothing to hand
        // back.
        return Unit
    }
}

    }


}
