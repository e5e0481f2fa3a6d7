/*
 * Renders a weekday picker as a lazy list item, with a headline above a row of square, toggleable
 * day cells. Each cell derives a selected flag from the list onWeekToggled returns and feeds it to
 * the toggle value, the highlight drawing and the text color. isSelectable also goes to the
 * drawing and chooses the text colors.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.action.DaySelectedSupplier
import app.action.DefaultValueProvider
import app.action.ScreenActionLambda
import app.theme.AppTypography
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

internal class WeekdaySelectorItem(
    private val onWeekToggled: () -> SnapshotStateList<DayOfWeek>,
    private val isSelectable: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ListItem(
                headlineContent = MainComposables.dayPickerHeadline,
                colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.background)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val weeks = WeekdayTable.weekdays.toTypedArray()
                val days by remember(weeks) {
                    // days is read through a delegated derived state, so the loop below recomposes
                    // when the supplied value changes; structural equality skips updates that
                    // produce an equal value.
                    derivedStateOf(structuralEqualityPolicy(), DefaultValueProvider(13))
                }
                val highlightColor = Color(0xFFBCC2CD)
                for (day in days) {
                    // One movable group per weekday, keyed by its name
                    key(day.name) {
                        // Calling the provider here makes the returned list a remember key, so a
                        // different list instance rebuilds the selected state below.
                        val selectedDays = onWeekToggled()
                        val selectedState = remember(day, selectedDays) {
                            // With structural equality, readers of selectedState are invalidated
                            // only when the boolean actually changes, so a list change that leaves
                            // this day's result the same does not recompose the cell.
                            derivedStateOf(
                                structuralEqualityPolicy(),
                                DaySelectedSupplier(onWeekToggled, day, 19)
                            )
                        }
                        // weight gives each cell an equal share of the row, sizeIn caps it at
                        // 40dp, and aspectRatio keeps it square. Seven days in a row 380dp wide
                        // leave 380 - 6 × 8 = 332dp, about 47dp each, so each cell is held at 40
                        // by 40.
                        val boxModifier = Modifier
                            .sizeIn(maxWidth = 40.dp, maxHeight = 40.dp)
                            .weight(1f)
                            .aspectRatio(1f)
                            .toggleable(
                                value = selectedState.value,
                                onValueChange = remember(day, onWeekToggled) {
                                    // The callback is remembered per day and provider, so the
                                    // toggle keeps the same instance across recompositions; it
                                    // receives the new value the toggle asks for.
                                    ScreenActionLambda(
                                        day,
                                        onWeekToggled,
                                        9
                                    )
                                }
                            )
                            .drawWithContent(
                                remember(selectedState, isSelectable) {
                                    // highlightColor is not a key because it is the same constant
                                    // in every composition; the lambda is rebuilt when the
                                    // selected state object or isSelectable changes.
                                    SelectedHighlightLambda(
                                        isSelectable,
                                        highlightColor,
                                        selectedState,
                                        0
                                    )
                                }
                            )
                        Column(
                            modifier = boxModifier,
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Shows the locale's short day name, such as Mon for MONDAY in an
                            // English locale. When isSelectable is false the color is Unspecified,
                            // so the style or the surrounding content color decides it.
                            Text(
                                text = day.getDisplayName(
                                    TextStyle.SHORT,
                                    Locale.getDefault()
                                ),
                                color = if (isSelectable && selectedState.value) Color(0xFF202127) else if (isSelectable) Color(
                                    0xFFE1E3E4
                                ) else Color.Unspecified,
                                style = AppTypography.bodySmall,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    }
}
