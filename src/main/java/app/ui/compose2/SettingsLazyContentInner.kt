/*
 * Runs inside CacheWriter.animateFling. It reports the first remaining offset, lets
 * CacheWriter.approach animate that far, and then asks the layout provider for a snap target. It
 * animates to that target with the snap spec and returns the animateToTarget result. One FloatRef
 * is shared by both BodyContent callbacks and is reset to the snap target between the two phases.
 */
package app.ui.compose2

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.copy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import app.coroutines.AppHelpers
import app.core.NavMigrationLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope

/**
 * Fling body run under the behaviour's motion scale: first approaches the offset
 * the layout asks for, then snaps to the final offset.
 */
class SettingsLazyContentInner(
    val behavior: CacheWriter,
    val initialVelocity: Float,
    val onRemainingScrollOffsetUpdate: NavMigrationLambda,
    val scope: ScrollScope,
) : suspend (CoroutineScope) -> Tuple2<Float, AnimationVector1D> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Tuple2<Float, AnimationVector1D> {
        val layoutInfoProvider: SnapLayoutInfoProvider = behavior.layoutInfoProvider
        val absOffset: Float = abs(layoutInfoProvider.a(initialVelocity))
        // The magnitude comes only from the provider and the direction only from the velocity. If
        // the provider answers 300 or -300 for velocity -800, initialOffset is -300. A velocity of
        // 0 gives 0, since sign(0f) is 0.
        val initialOffset: Float = sign(initialVelocity) * absOffset
        val remainingOffset: Ref.FloatRef = Ref.FloatRef()
        remainingOffset.element = initialOffset
        onRemainingScrollOffsetUpdate(initialOffset)
        val bodyContent: BodyContent = BodyContent(remainingOffset, onRemainingScrollOffsetUpdate, 0)
        val approachState: AnimationState<Float, AnimationVector1D> = CacheWriter.approach(
            behavior,
            scope,
            remainingOffset.element,
            initialVelocity,
            bodyContent
        )
        var floatValue: Float? = behavior.layoutInfoProvider.b(approachState.g())
        // A NaN answer from the provider falls back to a target of 0.
        if (floatValue.isNaN()) {
            floatValue = null
        }
        val floatValue2: Float = floatValue ?: 0.0f
        remainingOffset.element = floatValue2
        // The snap phase restarts the value at 0 while copy keeps the approach state's velocity,
        // so the target is measured from where the approach stopped.
        val snapState: AnimationState<Float, AnimationVector1D> = approachState.copy(value = 0.0f)
        val bodyContent2: BodyContent = BodyContent(remainingOffset, onRemainingScrollOffsetUpdate, 1)
        return AppHelpers.animateToTarget(
            scope,
            floatValue2,
            floatValue2,
            snapState,
            behavior.snapAnimationSpec,
            bodyContent2
        )
    }
}
