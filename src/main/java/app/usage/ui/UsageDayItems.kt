/*
 * Supplies the content for one slot of a paged usage chart. itemContent clamps the index to the
 * item count and reads the item. A loaded item becomes a clickable column sized to 1/7 or 1/5 of
 * the parent width, holding a bar drawn through ProgressBarModifier above a date label. A null
 * item becomes a placeholder column whose spacers take the same vertical space as the bar area and
 * the label. Paging, list and label state come from the constructor and pass through to every bar.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.model.ChartData
import app.model.Period
import app.ui.compose.IconButtonLambda
import app.ui.compose2.SafeClick
import kotlinx.coroutines.CoroutineScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class UsageDayItems(
    private val pagingItems: LazyPagingItems<ChartData>,
    private val frequencyProvider: () -> Period,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val textStyle: TextStyle,
    private val progressState: State<Float>,
    private val durationState: State<Float>,
    private val labelState: MutableState<String>,
    private val textMeasurer: TextMeasurer,
    private val density: Density,
    private val trackColor: Long
) {

    @Composable
    fun itemContent(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index past the end reads the last item. For example, with itemCount 10, index 12
        // reads item 9.
        val resolvedIndex = index.coerceAtMost(pagingItems.itemCount - 1)
        // Indexing LazyPagingItems may start loading nearby pages, and it yields null for an item
        // not yet loaded.
        val item = pagingItems[resolvedIndex]

        if (item != null) {
            val period = frequencyProvider()
            // Period is one of the keys, so switching between daily and weekly rebuilds the width
            // and the click target.
            val itemModifier = remember(index, period, coroutineScope, listState) {
                // Daily fits 7 items per screen and Weekly fits 5. With no else branch, these two
                // cases cover every Period.
                val itemsPerScreen = when (frequencyProvider()) {
                    Period.Daily -> 7f
                    Period.Weekly -> 5f
                }
                val sized = with(scope) { Modifier.fillParentMaxWidth(1 / itemsPerScreen) }
                // Items before the period's startIndex cannot be clicked.
                val enabled = index >= frequencyProvider().startIndex
                SafeClick.safeClickable(
                    6,
                    sized,
                    ListItemFunction(coroutineScope, listState, index, frequencyProvider, 0),
                    enabled
                )
            }

            Column(
                modifier = itemModifier,
                verticalArrangement = Arrangement.c,
                horizontalAlignment = Alignment.l
            ) {
                // Created anew on each recomposition of the column. The remember calls inside
                // createModifier keep the bar's state across recompositions.
                val progressBar = ProgressBarModifier(
                    item,
                    pagingItems,
                    textStyle,
                    listState,
                    index,
                    frequencyProvider,
                    progressState,
                    durationState,
                    labelState,
                    textMeasurer,
                    density,
                    trackColor
                )
                // weight gives the bar all the height left after the label. composed runs
                // createModifier in composition, which its remember and animation calls require.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp)
                        .weight(1f, fill = true)
                        .composed { progressBar.createModifier(this) }
                )

                var date1 = item.date
                // LocalDate.parse expects ISO form and throws on anything else. The label shows
                // the short month and two-digit day in the default locale.
                val formattedLabel = LocalDate.parse(date1)
                    .format(DateTimeFormatter.ofPattern("MMM dd"))
                val labelTextStyle = MaterialTheme.typography.o

                // Only Sundays of daily items get Color.f. Weekly items and all other days use
                // Color.i.
                val labelColor = if (LocalDate.parse(date1).dayOfWeek == DayOfWeek.SUNDAY) {
                    when (item.period) {
                        Period.Daily -> Color.f
                        else -> Color.i
                    }
                } else {
                    Color.i
                }

                Text(
                    text = formattedLabel,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    style = labelTextStyle,
                    color = labelColor,
                    textAlign = TextAlign.Center
                )
            }
            return
        }

        // Reached only when the item is null.
        val columnModifier = Modifier.composed(factory = IconButtonLambda(frequencyProvider, scope))
        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.c,
            horizontalAlignment = Alignment.l
        ) {
            val textStyle = MaterialTheme.typography.o
            val date = LocalDate.now()
            // Keyed on today's date and the style. Only the layout's height is used, to size the
            // placeholder below.
            val textLayout = remember(date, textStyle) {
                val labelText = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd"))
                textMeasurer.measure(
                    labelText,
                    textStyle.copy(textAlign = TextAlign.Center)
                )
            }

            // Matches the weighted bar area and 8dp bottom padding of a loaded item.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .weight(1f, fill = true)
            )
            // Placeholder as tall as a date label
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .height(with(LocalDensity.current) { textLayout.size.height.toDp() })
            )
        }
    }
}
