/*
 * Turns one Long into different Compose pieces: a themed background draw, badge text, a badge
 * shown only for non-zero values, or a placeholder with an animated highlight. invoke returns Any.
 * Kinds 0, 1 and 6 and above yield a Modifier. Kinds 2 to 5 yield Unit, so callers must cast by
 * kind.
 */
package app.ui.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.node.Ref
import app.mission.ui.HighlightDrawer
import app.shimmer.Shimmer
import app.shimmer.ShimmerDefaults

/**
 * Shared content for several call sites: kinds 0, 1 and 6+ decorate a [Modifier] (the value is a packed color),
 * kinds 2 and 4 show the value as badge text, kinds 3 and 5 show a badge only when the value is not zero.
 */
class BadgeContentLambda(
    private val kind: Int,
    private val count: Long,
) {

    @Composable
    operator fun invoke(receiver: Any): Any {
        return when (kind) {
            0 -> {
                val modifier = receiver as Modifier
                val dark = isSystemInDarkTheme()
                // Rebuilt when the modifier, the value or the system dark setting changes, so
                // switching theme redraws with the new flag. Kinds 0 and 1 differ only in the
                // number passed to ThemedDrawer.
                remember(modifier, count, dark) { modifier.drawBehind(ThemedDrawer(count, dark, 0)) }
            }
            1 -> {
                val modifier = receiver as Modifier
                val dark = isSystemInDarkTheme()
                remember(modifier, count, dark) { modifier.drawBehind(ThemedDrawer(count, dark, 2)) }
            }
            2, 4 -> Text(count.toString())
            3 -> {
                if (count != 0L) {
                    // Nests a kind 2 instance for the text, so a count of 0 shows nothing while a
                    // count of 7 shows a badge reading 7.
                    Badge { BadgeContentLambda(2, count)(this) }
                }
                Unit
            }
            5 -> {
                if (count != 0L) {
                    Badge { BadgeContentLambda(4, count)(this) }
                }
                Unit
            }
            else -> placeholder(receiver as Modifier)
        }
    }

    /**
     * The three Ref caches, the Paint and the progress state are remembered once and handed to
     * HighlightDrawer, so they persist across draw passes. Only the returned modifier is rebuilt
     * when its keys change.
     */
    @Composable
    private fun placeholder(modifier: Modifier): Modifier {
        val firstCache = remember { Ref<Any>() }
        val secondCache = remember { Ref<Any>() }
        val thirdCache = remember { Ref<Any>() }
        val highlightProgress = remember { mutableFloatStateOf(0f) }
        val transitionState = remember { MutableTransitionState(true) }
        // The state starts at true and the target is always set to true, so placeholderAlpha stays
        // at 1 here.
        transitionState.targetState = true
        val transition = updateTransition(transitionState, "placeholder_crossfade")
        val placeholderAlpha = transition.animateFloat(transitionSpec = { spring() }) { visible ->
            if (visible) 1f else 0f
        }
        val animationSpec = ShimmerDefaults.animationSpec.value
        // count is reinterpreted as a packed color. The placeholder fill below uses the same
        // value.
        val highlight = Shimmer(Color(count.toULong()), animationSpec)
        // Reading the infinite transition's value here recomposes on every frame. The 0 to 1
        // progress is copied into the state the drawer reads.
        highlightProgress.floatValue = rememberInfiniteTransition(label = "")
            .animateFloat(initialValue = 0f, targetValue = 1f, animationSpec = animationSpec, label = "")
            .value
        // The same color with alpha replaced by 0.4, so an opaque color becomes 40 percent opaque.
        val placeholderColor = Color(count.toULong()).copy(alpha = 0.4f)
        val shape = MaterialTheme.shapes.medium
        val paint = remember { Paint() }
        // Not keyed on the progress or alpha states: the drawer holds those State objects and
        // reads their current values while drawing, so the modifier need not change every frame.
        return remember(modifier, placeholderColor, shape, highlight) {
            modifier.drawWithContent(
                HighlightDrawer(
                    paint,
                    thirdCache,
                    shape,
                    placeholderColor,
                    highlight,
                    secondCache,
                    firstCache,
                    placeholderAlpha,
                    highlightProgress,
                )
            )
        }
    }
}
