/*
 * Runs one of several small function bodies chosen by caseId, casting the argument to the type
 * that case expects, so the wrong argument type throws ClassCastException. The draw cases work in
 * two steps: a CacheDrawScope case registers a new SwitchLambda with another caseId as its
 * draw-behind block, and that second case does the drawing each time a frame is drawn.
 */
package navigation

import android.graphics.BlurMaskFilter
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.model.ChartData
import app.model.RankingData
import app.model.UsageAlert
import java.util.UUID

// One lambda body per caseId: route placeholders, list keys, draw-behind blocks and nav argument setup.
@Suppress("UNCHECKED_CAST")
internal class SwitchLambda(val caseId: Int) : (Any?) -> Any? {
  override fun invoke(value: Any?): Any? {
		when (caseId) {
			// Wraps the name in braces, so "id" becomes "{id}".
			0  -> return (value as String).let { "{$it}" }
			1  -> return (value as String).let { "{$it}" }
			// Yields the first element of the pair, for example the name in a name-to-type pair.
			2  -> return (value as Pair<*, *>).let { it.first }
			3  -> return (value as Int).let { it.toString() }
			// Ignores the value and always yields the primitive type name "int".
			4  -> return (value as Int).let { Int::class.javaPrimitiveType!!.simpleName }
			// The unchecked cast works because a receiver lambda is a one-argument function at
			// runtime, so case 6 receives the DrawScope as its value.
			5  -> return (value as CacheDrawScope).let {
            it.onDrawBehind(SwitchLambda(6) as DrawScope.() -> Unit)
          }

			6  -> return (value as DrawScope).run {
            val canvas = drawContext.canvas
            val width = size.width
						val height = size.height
            val blurPaint = Paint()
						blurPaint.asFrameworkPaint().apply {
                color = Color.Black.copy(alpha = 0.2f).toArgb()
                // The 1dp blur radius is converted to pixels using the scope's density.
                maskFilter = BlurMaskFilter(1.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            // Fills the whole drawing area with the translucent blurred paint.
            canvas.drawRect(0f, 0f, width, height, blurPaint)
          }

			7  -> return (value as CacheDrawScope).let {
            it.onDrawBehind(SwitchLambda(10) as DrawScope.() -> Unit)
          }

			8  -> return (value as CacheDrawScope).let {
            it.onDrawBehind(SwitchLambda(9) as DrawScope.() -> Unit)
          }

			9  -> return (value as DrawScope).run {
            val borderColor = Color(0xFFEEF0F1)
            val background = Stroke(width = 1.dp.toPx())
						val cornerRadius = CornerRadius(
								16.dp.toPx(),
								16.dp.toPx()
						)
            // Draws only a 1dp outline, with 16dp rounded corners.
            drawRoundRect(color = borderColor, cornerRadius = cornerRadius, style = background)
          }

			10 -> return (value as DrawScope).run {
            val color = Color(0xFF0AB2DF)
            // With no radius or center given, the circle fills half the smaller side and is
            // centred.
            drawCircle(color)
          }

			11 -> return (value as String).let { "{$it}" }
			12 -> return (value as RankingData).let {
								// A null packageName falls back to a random UUID, so that item
								// gets a different key on every call.
								it.packageName ?: UUID.randomUUID().toString()
						}

			13 -> return (value as RankingData).let { RankingData::class.java.simpleName }
			14 -> return (value as UsageAlert).let {
								it.id ?: UUID.randomUUID().toString()
						}

			15 -> return (value as UsageAlert).let {
								it.type.name
						}

			16 -> return (value as Pair<*, *>).let {
            it.first
          }

			17 -> return (value as String).let { "{$it}" }
			// Returns the int unchanged.
			18 -> return (value as Int).let { it }
			19 -> return (value as ChartData).let { ChartData::class.java.simpleName }
			20 -> return (value as CacheDrawScope).let {
            it.onDrawBehind(SwitchLambda(21) as DrawScope.() -> Unit)
          }

			21 -> return (value as DrawScope).run {
            drawCircle(
                color = Color.Black,
                radius = 12.dp.toPx()
            )
          }

			// The key combines date and category, so two items sharing a date stay distinct when
			// their categories differ.
			22 -> return (value as ChartData).let {
								"${it.date} ${it.category}"
						}

			23 -> return (value as ChartData).let {
								it.category
						}

			24 -> return (value as RankingData).let { RankingData::class.java.simpleName }
			25 -> return (value as CacheDrawScope).let {
            it.onDrawBehind(SwitchLambda(26) as DrawScope.() -> Unit)
          }

			26 -> return (value as DrawScope).run {
						val background = Stroke()
						val circleColor = Color.Black
            drawCircle(
                color = circleColor,
                radius = 16.dp.toPx() / 2f,
                style = background,
            )
          }

			27 -> return (value as String).let { "{$it}" }
			28 -> return (value as NavArgumentBuilder).let {
            // Sets only the type, with no default value.
            it.type = NavType.IntType
          }

			else -> return (value as NavArgumentBuilder).let {
            // Every caseId without its own branch ends here and sets an int argument that defaults
            // to -1.
            it.type = NavType.IntType
            it.defaultValue = -1
          }

		}
	}

}
