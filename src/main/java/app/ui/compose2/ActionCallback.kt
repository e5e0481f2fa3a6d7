/*
 * Accessibility action body bound to a ClickSemanticsNode: kind 0 runs onClick, any other kind
 * runs onLongClick when set, and both paths return true.
 */
package app.ui.compose2

class ActionCallback(
    val node: ClickSemanticsNode,
    val kind: Int,
) : () -> Boolean {

    override fun invoke(): Boolean {
        when (this.kind) {
            0 -> {
                this.node.onClick()
                return true
            }
            else -> {
                val action: (() -> Unit)? = this.node.onLongClick
                if (action != null) {
                    action()
                }
                return true
            }
        }
    }
}
