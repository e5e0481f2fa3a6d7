/*
 * Pairs a press interaction with its ending for one gesture. A child coroutine emits the Press
 * while this code waits for the pointer to lift. If the Press is already out, it is ended with
 * Release or Cancel. If the release comes first, the child is stopped and a Press and Release pair
 * is emitted together.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pressGesture(
    scope: PressGestureScope,
    pressPosition: Offset,
    interactionSource: MutableInteractionSource,
    pressState: PressState,
    shouldDelay: () -> Boolean,
) {
    val jobToWaitFor = launch {
        pressInteraction(shouldDelay, pressPosition, interactionSource, pressState)
    }
    // True when the pointer was released, false when the gesture was cancelled.
    val awaitReleaseResult = scope.tryAwaitRelease()
    // An inactive job means the Press was already emitted and stored in pressState.
    if (!jobToWaitFor.isActive) {
        // The press interaction has already been emitted, so it is ended with a release or a cancel.
        val press = pressState.pressInteraction
        if (press != null) {
            val endInteraction: Interaction =
                if (awaitReleaseResult) PressInteraction.Release(press) else PressInteraction.Cancel(press)
            interactionSource.emit(endInteraction)
        }
        pressState.pressInteraction = null
        return
    }
    // Waits for the child to stop, so no late Press can follow this point.
    jobToWaitFor.cancelAndJoin()
    if (awaitReleaseResult) {
        val releaseInteraction =
            PressInteraction.Press(pressPosition)
        interactionSource.emit(releaseInteraction)
        interactionSource.emit(
            PressInteraction.Release(
                releaseInteraction
            )
        )
    }
    // Cleared on both paths so the next gesture starts with no pending press.
    pressState.pressInteraction = null
}
