/*
 * Emits a Press at the given position and stores it in pressState, where the gesture code finds it
 * to end.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

suspend fun pressInteraction(
    shouldDelay: () -> Boolean,
    pressPosition: Offset,
    interactionSource: MutableInteractionSource,
    pressState: PressState,
) {
    if (shouldDelay.invoke()) {
        // While this delay runs, the caller can cancel the coroutine, and no Press is emitted.
        delay(SafeClick.tapTimeout)
    }
    val press = PressInteraction.Press(pressPosition)
    interactionSource.emit(press)
    pressState.pressInteraction = press
}
