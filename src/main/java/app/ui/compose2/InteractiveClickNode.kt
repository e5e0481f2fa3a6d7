/*
 * Pointer-input node for a clickable. It delegates to a SuspendingPointerInputModifierNode built
 * in init and forwards every pointer event and cancellation to that delegate. detectPress serves
 * as the gesture loop: it seeds the shared PressState with the centre of the node, then hands
 * press and tap handling to detectPressAndTap.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.center
import app.ui.CaseDispatcher
import app.ui.actions.NodeCallback
import java.util.concurrent.CancellationException

class InteractiveClickNode(
    var enabled: Boolean,
    var interactionSource: MutableInteractionSource?,
    var onClick: () -> Unit,
    val interactionData: PressState,
) : DelegatingNode(), ModifierLocalModifierNode, CompositionLocalConsumerModifierNode,
    PointerInputModifierNode {

    val pointerEventHandler: CaseDispatcher = CaseDispatcher(this, 10)

    val suspendingNode: SuspendingPointerInputModifierNode

    init {
        // The delegate's block is a PointerInputBlock bound to this node, and it is created once
        // for the node's lifetime.
        val impl: SuspendingPointerInputModifierNode =
            SuspendingPointerInputModifierNode(PointerInputBlock(this, null))
        this.O1(impl)
        // Both forwarding methods below read this field, so it has to be set in init before any
        // event arrives.
        this.suspendingNode = impl
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        this.suspendingNode.onPointerEvent(pointerEvent, pass, bounds)
    }

    override fun onCancelPointerInput() {
        this.suspendingNode.onCancelPointerInput()
    }

    suspend fun detectPress(pointerInputScope: PointerInputScope) {
        try {
            val s: PressState = this.interactionData
            val center: IntOffset = pointerInputScope.size.center
            // For a size of 200 by 80 the centre is (100, 40), so pressOffset becomes Offset(100f,
            // 40f) before any gesture is seen.
            s.pressOffset = Offset(center.x.toFloat(), center.y.toFloat())
            pointerInputScope.detectPressAndTap(PressGestureCoroutine(this, null), NodeCallback(this, 10))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure of the gesture loop is ignored.
        }
    }
}
