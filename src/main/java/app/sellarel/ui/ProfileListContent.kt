/*
 * Emits a fixed sequence of lazy-list items for a schedule editor, in a set order from the profile
 * label down to the day selector. Each item has a stable string key and a contentType, so the lazy
 * list can tell items apart and reuse compositions between items of the same type.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a (LazyListScope) -> Unit, an instance can be passed directly as the content of a LazyColumn.
 */
class ProfileListContent(
    private val showProfileSelector : MutableState<Boolean>,
    private val sellaRelProvider : () -> Any?,
    private val startTimeProvider : () -> Any?,
    private val endTimeProvider : () -> Any?,
    private val daysOfWeekProvider : () -> Any?,
    private val onTimePickerDialogChange : (Boolean) -> Unit,
    private val isEditable : Boolean,
) : (LazyListScope) -> Unit {

    /**
     * Only the item lambdas registered here read the providers, and they do so when each item is
     * composed, not when invoke runs.
     */
    override fun invoke(scope: LazyListScope) {

        val showSelector = showProfileSelector

        scope.apply {
            item(key = "profile", contentType = "Profile") {
                ProfileTextLabel(show = showSelector, stateHolder = sellaRelProvider, isEditable = isEditable)
            }

            item(key = "spacerOnRepeat", contentType = "Spacer") {
                Spacer(modifier = Modifier.height(16.dp))
            }

            item(key = "repeat", contentType = "Repeat") {
                RepeatSection(isEditable)
            }

            // The start and end time sections share onTimePickerDialogChange, and neither of them
            // receives isEditable.
            item(key = "startTime", contentType = "StartTime") {
                StartTimeSection(startTimeProvider, onTimePickerDialogChange)
            }

            // The two dividers use different composables but share the HorizontalDivider
            // contentType. Both take isEditable, and DividerItem2 is handed the item scope
            // explicitly.
            item(key = "horizontalDivider1", contentType = "HorizontalDivider") {
                DividerItem2(isEditable)(this)
            }

            item(key = "endTime", contentType = "EndTime") {
                EndTimeSection(endTimeProvider, onTimePickerDialogChange)
            }

            item(key = "horizontalDivider2", contentType = "HorizontalDivider") {
                ListDividerItemFirst(isEditable)
            }

            item(key = "day", contentType = "Day") {
                DaySelectorItem (daysOfWeekProvider, isEditable)
            }

        }
    }
}
