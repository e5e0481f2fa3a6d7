/*
 * Drives a scroll from an animation's frames: each frame turns the animated value into a delta
 * from the last applied position, scrolls by it and reports the consumed amount. The shared float
 * reference carries that position between frames, so it should hold the animation's start value at
 * the beginning. The argument order picks the mode: target first gives mode 1, previousValue first
 * gives mode 0.
 */
package app.ui.compose2

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import app.coroutines.AppHelpers
import kotlin.jvm.internal.Ref

/**
 * Scrolls by the change in the animated value on each frame. Mode 0 follows a decay animation
 * towards [target], mode 1 follows an animation that is cut off at [target].
 */
class ScrollAnimationStep private constructor(
    private val mode: Int,
    private val target: Float,
    private val previousValue: Ref.FloatRef,
    private val scope: ScrollScope,
    private val onStep: (Float) -> Unit,
) : (AnimationScope<Float, AnimationVector1D>) -> Unit
{
    constructor(
        target: Float,
        previousValue: Ref.FloatRef,
        scope: ScrollScope,
        onStep: (Float) -> Unit,
    ) : this(1, target, previousValue, scope, onStep)

    constructor(
        previousValue: Ref.FloatRef,
        target: Float,
        scope: ScrollScope,
        onStep: (Float) -> Unit,
    ) : this(0, target, previousValue, scope, onStep)

    override fun invoke(animationScope: AnimationScope<Float, AnimationVector1D>)
    {
        when (mode) {
            0 -> {
                // Once the value's magnitude reaches the target's, the last step goes to
                // AppHelpers.directedValue of the value and target.
                if (Math.abs(animationScope.value) >= Math.abs(target)) {
                    val finalValue = AppHelpers.directedValue(animationScope.value, target)
                    val delta = finalValue - previousValue.element
                    val consumed = scope.scrollBy(delta)
                    onStep(consumed)

                    // A gap of more than 0.5 between the requested and consumed scroll means the
                    // scrollable could not take the whole delta, so the animation stops.
                    if (Math.abs(delta - consumed) > 0.5f)
                        animationScope.cancelAnimation()
                    // The target has been reached, so the animation always stops here.
                    animationScope.cancelAnimation()

                    // Mode 0 stores the requested position, even when less was consumed.
                    previousValue.element = finalValue
                } else {
                    val delta = animationScope.value - previousValue.element
                    val consumed = scope.scrollBy(delta)
                    onStep(consumed)

                    if (Math.abs(delta - consumed) > 0.5f)
                        animationScope.cancelAnimation()

                    previousValue.element = animationScope.value
                }
            }
            else -> {
                val animationRequestedValue = AppHelpers.directedValue(animationScope.value, target)

                val delta = animationRequestedValue - previousValue.element
                val consumed = scope.scrollBy(delta)
                onStep(consumed)

                // The animation also stops when the requested value differs from the raw animated
                // value.
                if (Math.abs(delta - consumed) > 0.5f || animationRequestedValue != animationScope.value)
                    animationScope.cancelAnimation()

                // Only the consumed amount is added. For example, with previous 10, requested 30
                // and consumed 15, the stored position becomes 25.
                previousValue.element += consumed
            }
        }
    }
}
