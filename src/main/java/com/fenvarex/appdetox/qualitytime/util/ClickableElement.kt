/*
 * Describes a click modifier for the Compose node system: create builds a ClickableNode from the
 * five constructor values, and update copies the same values into a reused node, its semantics
 * node and its pointer input node. Compose runs update only when the new element is not equal to
 * the previous one, so equals and hashCode compare all five values.
 */
package com.fenvarex.appdetox.qualitytime.util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.Role
import app.ui.compose2.ClickableNode

internal class ClickableElement(
    private val interactionSource: MutableInteractionSource,
    private val enabled: Boolean,
    private val label: String?,
    private val role: Role?,
    private val onClick: () -> Unit
) : ModifierNodeElement<ClickableNode>() {
    override fun create(): ClickableNode = ClickableNode(
        interactionSource = interactionSource,
        enabled = enabled,
        label = label,
        role = role,
        onClick = onClick
    )

    override fun update(node: ClickableNode) {
        // Disposal runs before the new source is assigned, so it acts on the old source the node
        // still holds.
        if (node.interactionSource != interactionSource) {
            node.disposeInteractionSource()
            node.interactionSource = interactionSource
        }
        if (node.enabled != enabled) {
            // Pending interactions are dropped when the node gets disabled
            if (!enabled) {
                node.disposeInteractionSource()
            }
            node.enabled = enabled
        }
        // The callback is reassigned without a comparison, so the node always calls the lambda
        // from the latest element.
        node.onClick = onClick

        val semanticsNode = node.clickableSemanticsNode
        semanticsNode.enabled = enabled
        semanticsNode.onClickLabel = label
        semanticsNode.role = role
        semanticsNode.onClick = onClick
        // This element has no long-click callback, so any long-click label and handler are cleared
        // on every update.
        semanticsNode.onLongClickLabel = null
        semanticsNode.onLongClick = null

        // The pointer input node gets only enabled, onClick and the interaction source; label and
        // role matter only for semantics.
        val pointerInputNode = node.clickablePointerInputNode
        pointerInputNode.enabled = enabled
        pointerInputNode.onClick = onClick
        pointerInputNode.interactionSource = interactionSource
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickableElement) return false

        if (interactionSource != other.interactionSource) return false
        if (enabled != other.enabled) return false
        if (label != other.label) return false
        if (role != other.role) return false
        if (onClick != other.onClick) return false

        return true
    }

    /**
     * The hash uses the same five fields as equals, so equal elements hash alike; a null label or
     * role adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }
}
