/*
 * Draws one ranking entry as a card holding a single row. The caller passes the shape and the
 * index, so the card keeps no state of its own.
 */
package ranking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.format.DurationFormatter
import app.lock.model.Category
import app.model.RankingData

/** One row of the statistics ranking (PagingItemsContent): the rank, the app's name and its usage time or count. */
object RankingCard {
    /**
     * The index is printed as given, so the caller decides whether ranks start at 0 or 1.
     */
    @Composable
    fun renderRankingCard(data: RankingData, cornerShape: Shape, index: Int, modifier: Modifier) {
        // The caller's modifier comes first in the chain, so it applies outside the card's full
        // width and its 16 dp by 4 dp margins.
        Card(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), shape = cornerShape) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("$index", fontWeight = FontWeight.Bold)
                // This falls back to the package name while there is no app name, and to an empty
                // label when both are null. Weight 1 gives it the row's spare width, which pushes
                // the value to the end.
                Text(data.appName ?: data.packageName.orEmpty(), modifier = Modifier.weight(1f))
                // Usage time is in milliseconds; launches and unlocks are counts.
                Text(if (data.category == Category.Usage) DurationFormatter.formatDuration(data.value) else "${data.value}")
            }
        }
    }
}
