/*
 * Publishes click state to accessibility. applySemantics sets the role when one is given and
 * always adds the click action with onClickLabel. It adds a long-click entry only while
 * onLongClick is set and calls SemanticsPropertiesKt.e when not enabled. Both actions are
 * ActionCallback instances bound to this node, so they read its current onClick and onLongClick
 * each time they run.
 */
package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

class ClickSemanticsNode : Modifier.Node(), SemanticsModifierNode {

    var enabled: Boolean = false

    /**
     * This must be assigned before the click action runs; reading a lateinit property earlier
     * throws.
     */
    lateinit var onClick: () -> Unit

    var onLongClick: (() -> Unit)? = null

    var role: Role? = null

    var onClickLabel: String? = null

    var longClickLabel: String? = null

    override fun w1(): Boolean {
        return true
    }

    override fun SemanticsPropertyReceiver.applySemantics() {
        val role: Role? = this@ClickSemanticsNode.role
        if (role != null) {
            this.role = role
        }
        val str: String? = this@ClickSemanticsNode.onClickLabel
        val action: AccessibilityAction<() -> Boolean> =
            AccessibilityAction(str, ActionCallback(this@ClickSemanticsNode, 0))
        set(SemanticsActions.b, action)
        if (onLongClick != null) {
            val function0: ActionCallback = ActionCallback(this@ClickSemanticsNode, 1)
            SemanticsPropertiesKt.j(this, longClickLabel, function0)
        }
        if (!enabled) {
            SemanticsPropertiesKt.e(this)
        }
    }
}
