/*
 * Draws the dashboard's top bar: a status-bar spacer, then a 60dp row with the bold tab title on
 * the left. Once loading ends, the right side holds a label for the date of the page the pager
 * currently shows. The label reads the paged item at pagerState.currentPage, so it changes
 * whenever the pager moves or the paged items change. Today and yesterday are shown by name and
 * other dates as month and day, each followed by the weekday in parentheses.
 */
package app.dashboard

import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.model.TimelineData
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun DateHeaderContent(backgroundColor: Color,
                      items: LazyPagingItems<TimelineData>,
                      loadingState: MutableState<Boolean>,
                      pagerState: PagerState,
                      today: LocalDate
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color =  backgroundColor, RectangleShape)
    ) {
        Spacer(modifier = Modifier.statusBarsPadding())
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(60.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.tab_dashboard),
                modifier = Modifier.padding(start = 16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // While loadingState is true, only the title is drawn and the right side of the row
            // stays empty.
            if (!loadingState.value) {
                // Any exception from indexing the paged items gives null, and the label then stays
                // empty instead of failing.
                // The count is read first: an index past the end throws before the items are read, and the
                // label would not follow the items that load after it.
                val currentItem = runCatching { items.itemCount; items[pagerState.currentPage] }.getOrNull()
                val text = currentItem?.let { item ->
                    val date = LocalDate.parse(item.date)
                    // The date is compared by value with today and the day before. A date two days
                    // back falls to the else branch and shows as two-digit month and day, then the
                    // weekday.
                    when (date) {
                        // The weekday comes from the pattern EEE in the default locale and follows
                        // the localized word for today after a space.
                        today -> stringResource(R.string.daily_today) + date.format(DateTimeFormatter.ofPattern(" (EEE)"))
                        today.minusDays(1) -> stringResource(R.string.daily_yesterday) + date.format(DateTimeFormatter.ofPattern(" (EEE)"))
                        else -> date.format(DateTimeFormatter.ofPattern("MM.dd (EEE)"))
                    }
                } ?: ""
                Text(
                    text,
                    modifier = Modifier.padding(end = 16.dp),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp)
                )
            }
        }
    }
}
