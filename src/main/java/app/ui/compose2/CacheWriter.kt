/*
 * Snapping fling behaviour: performFling goes through fling and animateFling, which runs a
 * SettingsLazyContentInner body in the motionScale context. That body calls back into approach and
 * then snaps with snapAnimationSpec. The three specs and the layout info provider are read-only
 * fields that the body reads. Equality and hashing use exactly those four fields and leave
 * motionScale out. After the body returns, the remaining-offset callback always gets a final 0.
 */
package app.ui.compose2

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.DecayAnimationSpecKt
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import app.animation.DecayFlingAnimation
import app.core.NavMigrationLambda
import app.motion.TweenFlingAnimation
import kotlin.math.abs
import kotlinx.coroutines.withContext

class CacheWriter(
    layoutInfoProvider: SnapLayoutInfoProvider,
    lowVelocityAnimationSpec: TweenSpec<Float>,
    highVelocityAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: SpringSpec<Float>,
) : FlingBehavior {

    val layoutInfoProvider: SnapLayoutInfoProvider = layoutInfoProvider

    val lowVelocityAnimationSpec: AnimationSpec<Float> = lowVelocityAnimationSpec

    val highVelocityAnimationSpec: DecayAnimationSpec<Float> = highVelocityAnimationSpec

    val snapAnimationSpec: AnimationSpec<Float> = snapAnimationSpec

    val motionScale: FlingDurationScale = FlingDurationScale()

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        return fling(this, initialVelocity, NavMigrationLambda(26))
    }

    suspend fun animateFling(
        scope: ScrollScope,
        initialVelocity: Float,
        onRemainingScrollOffsetUpdate: NavMigrationLambda,
    ): Tuple2<Float, AnimationVector1D> {
        val result: Tuple2<Float, AnimationVector1D> = withContext(
            this.motionScale,
            SettingsLazyContentInner(this, initialVelocity, onRemainingScrollOffsetUpdate, scope)
        )
        // This runs only when the body returns normally, so listeners see the remaining offset
        // cleared even if the body's last report was non-zero.
        onRemainingScrollOffsetUpdate(0.0f)
        return result
    }

    /** Runs the fling and returns the velocity left over, or 0 when nothing remained to scroll. */
    suspend fun fling(
        scope: ScrollScope,
        initialVelocity: Float,
        onRemainingScrollOffsetUpdate: NavMigrationLambda,
    ): Float {
        val result: Tuple2<Float, AnimationVector1D> =
            animateFling(scope, initialVelocity, onRemainingScrollOffsetUpdate)
        // A zero offset in the result yields 0 without reading the state; any other offset passes
        // on the state's g() value.
        return if (result.offset != 0.0f) result.state.g() else 0.0f
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is CacheWriter) {
            false
        } else {
            // motionScale is left out, so two instances built from equal specs and provider
            // compare equal.
            other.snapAnimationSpec == snapAnimationSpec &&
                    other.highVelocityAnimationSpec == highVelocityAnimationSpec &&
                    other.lowVelocityAnimationSpec == lowVelocityAnimationSpec &&
                    other.layoutInfoProvider == layoutInfoProvider
        }
    }

    override fun hashCode(): Int {
        // Combines the same four fields as equals, in the same order, with the usual 31
        // multiplier, so instances that compare equal also hash alike.
        return ((snapAnimationSpec.hashCode() * 31 + highVelocityAnimationSpec.hashCode()) * 31 +
                lowVelocityAnimationSpec.hashCode()) * 31 +
                layoutInfoProvider.hashCode()
    }

    companion object {

        /**
         * Animates towards [offset]: with a decay when the fling alone would travel at least
         * that far, else with the low velocity spec.
         */
        suspend fun approach(
            behavior: CacheWriter,
            scope: ScrollScope,
            offset: Float,
            velocity: Float,
            onAnimationStep: BodyContent,
        ): AnimationState<Float, AnimationVector1D> {
            // A zero offset or zero velocity skips animation entirely. For offset 120 and velocity
            // 0, the returned state just holds value 120 and velocity 0, and onAnimationStep is
            // never called.
            if (abs(offset) == 0.0f || abs(velocity) == 0.0f) {
                return AnimationState(initialValue = offset, initialVelocity = velocity)
            }
            val decaySpec: DecayAnimationSpec<Float> = behavior.highVelocityAnimationSpec
            // Both sides are compared as absolute values, so direction does not affect the choice,
            // and a tie picks the decay animation.
            val result: Tuple2<Float, AnimationVector1D> = (
                if (abs(DecayAnimationSpecKt.a(decaySpec, velocity)) >= abs(offset)) {
                    DecayFlingAnimation(decaySpec)
                } else {
                    TweenFlingAnimation(behavior.lowVelocityAnimationSpec)
                }
            ).animate(scope, offset, velocity, onAnimationStep)
            // Only the state of the pair is handed back; its offset part is dropped here.
            return result.state
        }
    }
}
