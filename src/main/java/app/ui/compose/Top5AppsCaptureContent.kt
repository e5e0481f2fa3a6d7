package app.ui.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import androidx.paging.compose.LazyPagingItems
import app.format.DurationFormatter
import app.model.RankingData

/** The top apps of the share picture, one row each: rank, icon, name and usage time. */
@Composable
internal fun Top5AppsCaptureContent(apps: LazyPagingItems<*>, context: Context) {
    Column(Modifier.background(MaterialTheme.colorScheme.surface).padding(16.dp)) {
        for (index in 0 until apps.itemCount) {
            val app = apps[index] as? RankingData ?: continue
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("${index + 1}", style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(12.dp))
                // An app that is gone shows no icon.
                runCatching { context.packageManager.getApplicationIcon(app.packageName.orEmpty()) }.getOrNull()?.let {
                    Image(it.toBitmap().asImageBitmap(), null, Modifier.size(32.dp))
                    Spacer(Modifier.width(12.dp))
                }
                Text(app.appName ?: "Unknown", Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                Text(DurationFormatter.format(app.value), style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
