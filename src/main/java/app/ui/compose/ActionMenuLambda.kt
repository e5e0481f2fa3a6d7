/*
 * Holds the arguments for one of two composable bodies and chooses the body by an integer kind
 * fixed by the public constructor used. The private constructor keeps everything as Any, so invoke
 * casts value and secondary back to the types that constructor passed. The scope argument of
 * invoke is not read.
 */
package app.ui.compose

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import app.action.DialogStateAction
import app.action.TextContentLambda
import app.action.TrackedClickAction
import app.lock.model.ExportType
import kotlinx.collections.immutable.ImmutableList

/**
 * Kind 0: top app bar actions (toggle button and dialog button).
 * Kind 1: one dropdown item per option.
 */
class ActionMenuLambda private constructor(
    private val kind: Int,
    private val value: Any,
    private val onAction: (Any?) -> Unit,
    private val secondary: Any,
) {

    /**
     * Puts the options in value and onSelected in secondary, which the kind 1 branch casts back.
     */
    constructor(
        options: ImmutableList<ExportType>,
        onAction: (Any?) -> Unit,
        onSelected: (Any?) -> Unit,
    ) : this(1, options, onAction, onSelected)

    /**
     * Puts expanded in value and dialogState in secondary, matching the casts in the kind 0
     * branch.
     */
    constructor(
        onAction: (Any?) -> Unit,
        expanded: MutableState<Boolean>,
        dialogState: MutableState<Boolean>,
    ) : this(0, expanded, onAction, dialogState)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                val expanded = value as MutableState<Boolean>
                val isExpanded = expanded.value
                // Keyed on the current expanded value, so a new StateCallbackAction is built each
                // time the menu opens or closes. Reading expanded.value here also makes this
                // composable recompose on that change.
                val onToggle = remember(isExpanded, onAction) { StateCallbackAction(onAction, expanded, 3) }
                IconButton(onClick = onToggle) { ToggleIconContent(expanded)() }
                // Remembered without keys, so it keeps the dialog state captured on the first
                // composition at this position.
                val onOpenDialog = remember { DialogStateAction(16, secondary as MutableState<Boolean>) }
                IconButton(onClick = onOpenDialog, content = ContentIcons.actionIcon)
            }
            else -> {
                val options = value as List<*>
                for (i in 0 until options.size) {
                    val option = options[i] as ExportType
                    // Keying by option name keeps each item's remembered click action with its
                    // option when the list order changes.
                    key(option.name) {
                        val onSelected = secondary as (Any?) -> Unit
                        DropdownMenuItem(
                            text = { TextContentLambda(option, 2)() },
                            onClick = remember(onAction, option, onSelected) {
                                // Rebuilt only when onAction, the option or onSelected changes.
                                TrackedClickAction(6, onAction, option, onSelected)
                            },
                        )
                    }
                }
            }
        }
    }
}
