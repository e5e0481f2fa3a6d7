package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.format.DurationFormatter
import app.lock.model.Category
import app.model.RankingData

/**
 * kind 0 renders the app name. Any other kind renders the value text for the item's category.
 */
class ItemTextContent(
    val item: RankingData,
    val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val appName = this.item.appName
                // A null appName shows "Unknown", so the row is never blank for kind 0.
                Text(appName ?: "Unknown", style = MaterialTheme.typography.bodyLarge)
            }
            else -> {
                val data = this.item
                val category = data.category
                val value = data.value
                // Usage values go through DurationFormatter. A null category gives empty text.
                // Any other category fills a string resource with the raw value.
                val text = if (category == Category.Usage) {
                    DurationFormatter.format(value)
                } else if (category == null) {
                    ""
                } else {
                    stringResource(R.string.times_format, value)
                }
                Text(text, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
