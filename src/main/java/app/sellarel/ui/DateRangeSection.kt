/*
 * Lays out a right-aligned column of two rows, each pairing a label surface in the medium shape
 * with a circular clickable surface. All four surfaces share one color chosen by isSelected. The
 * first label shows the paged items, and that row's circular button is enabled only while
 * itemCount is below five. Both circular buttons build a DateRangeClick from the context, the
 * shared startDate, endDate and showPicker states, and a callback, onClick in the first row and
 * onDateSelected in the second. Those states are owned by the caller and passed in.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

/**
 * Two rows of surfaces, each with a label surface and a circular clickable surface.
 */
class DateRangeSection(
    private val isSelected: Boolean,
    private val items: LazyPagingItems<*>,
    private val context: Context,
    private val onClick: () -> Unit,
    private val startDate: MutableState<String>,
    private val endDate: MutableState<String>,
    private val showPicker: MutableState<Boolean>,
    private val onDateSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // End alignment with 16dp end padding keeps both rows flush right, and the rows are 16dp
        // apart.
        Column(
            modifier = Modifier.padding(end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.End
        ) {
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, so
            // the label and the circle line up from the top.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = if (isSelected) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = { PagedItemsContent(items = items) }
                )
                // A new DateRangeClick is built on every recomposition. With 4 items loaded it is
                // clickable, and with 5 it is disabled.
                Surface(
                    onClick = DateRangeClick(context, onClick, startDate, endDate, showPicker),
                    // Clickable only while fewer than five items are loaded
                    enabled = items.itemCount < 5,
                    shape = CircleShape,
                    color = if (isSelected) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = FirstRowActionContent
                )
            }
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Surface(
                    shape = MaterialTheme.shapes.medium,
                    color = if (isSelected) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = SecondRowLabelContent
                )
                // No enabled argument is given, so this circle stays clickable whatever the item
                // count.
                Surface(
                    onClick = DateRangeClick(context, onDateSelected, startDate, endDate, showPicker),
                    shape = CircleShape,
                    color = if (isSelected) Color(0xFF46BEE2) else Color(0xFF0084BC),
                    tonalElevation = 6.dp,
                    shadowElevation = 6.dp,
                    content = SecondRowActionContent
                )
            }
        }
    }
}
