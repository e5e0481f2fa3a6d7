/*
 * Chooses by kind among three composable bodies whose two stored arguments are kept as Any and
 * cast back in invoke. The bodies are a screen-model action button, a width modifier for lazy
 * items, and an icon-type selection button. Kinds 0 and 2 return Unit, and kind 1 returns a
 * Modifier.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.action.ActionHandler
import app.lock.model.IconType
import app.sellarel.ui.IconClickAction
import app.sellarel.ui.PageLambdas
import app.model.Period
import app.screen.ScreenModel

/**
 * Kinds 0 and 2 draw a top app bar icon button, kind 1 sizes a lazy item to one column of the current period.
 */
class IconButtonLambda(
    private val scope: Any,
    private val onClick: Any,
    private val kind: Int,
) {

    /**
     * Fixes kind 1, storing the item scope as scope and the period provider as onClick.
     */
    constructor(periodProvider: () -> Period, itemScope: LazyItemScope) : this(itemScope, periodProvider, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any): Any {
        return when (kind) {
            0 -> {
                val model = scope as ScreenModel
                val onAction = onClick as () -> Unit
                // Rebuilt only when the model or the callback changes.
                val action = remember(model, onAction) { ActionHandler(model, onAction, 13) }
                IconButton(onClick = action, content = IconPreviews.iconPreview)
            }
            1 -> {
                val modifier = receiver as Modifier
                val periodProvider = onClick as () -> Period
                val period = periodProvider()
                // Keyed on the period read just above. The block calls the provider again, so both
                // reads are expected to agree.
                remember(period) {
                    // 7 columns for the first period kind, 5 for the second
                    val columns = when (periodProvider().ordinal) {
                        0 -> 7f
                        1 -> 5f
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // fillParentMaxWidth takes a fraction of the parent width: 7 columns give 1/7,
                    // about 0.143, and 5 columns give 0.2.
                    with(scope as LazyItemScope) { modifier.fillParentMaxWidth(1 / columns) }
                }
            }
            else -> {
                val onSelect = scope as (IconType) -> Unit
                val iconType = onClick as IconType
                // Rebuilt only when the callback or the icon type changes.
                val action = remember(onSelect, iconType) { IconClickAction(onSelect, iconType, 0) }
                IconButton(onClick = action, content = PageLambdas.doneLambda)
            }
        }
    }
}
