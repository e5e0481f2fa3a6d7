/*
 * Reads each pointer gesture and reports its start, its first down and its end to the
 * NavCallbackLambda state. Each callback is launched in the given context, so gesture reading
 * never waits for one to finish.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal suspend fun PointerInputScope.gestureLoop(
    context: CoroutineContext,
    handler: IconButtonContent,
    onTap: ((Offset) -> Unit)?,
    state: NavCallbackLambda,
) {
    // coroutineScope provides launch inside awaitEachGesture and keeps any launched callbacks tied
    // to this call.
    coroutineScope {
        awaitEachGesture {
            launch(context) {
                state.onLaunch()
            }
            // Passing true skips downs that were already consumed.
            val down = awaitFirstDown(true, PointerEventPass.Main)       // 押下
            down.consume()
            // This is an identity check, so onDrag runs for every handler except the shared
            // noopHandler instance.
            if (handler !== noopHandler) {
                launch(context) {
                    handler.onDrag(state, down.position)
                }
            }
            val up = waitForUpOrCancellation(PointerEventPass.Main)         // 離指 or Cancel
            // A null result means the gesture was cancelled, and that case calls onClick. A normal
            // release calls onAutoClick and then calls onTap directly.
            if (up == null) {
                launch(context) {
                    state.onClick()
                }
            } else {
                up.consume()
                launch(context) {
                    state.onAutoClick()
                }
                onTap?.invoke(up.position)
            }
        }
    }
}
