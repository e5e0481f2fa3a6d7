/*
 * Forwards the press to the host's interactionSource through its suspending emit.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.PressInteraction

public suspend fun InteractionHost.emitPress(press: PressInteraction.Press) {
    interactionSource.emit(press)
}
