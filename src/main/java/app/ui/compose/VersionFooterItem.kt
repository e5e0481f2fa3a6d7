/*
 * Lazy-list item content that shows a full-width small footer line, formatted from a string
 * resource.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.Year

/**
 * The resource gets two format arguments: a fixed version text and the current year from
 * Year.now(), which follows the device clock and default time zone.
 */
val VersionFooterItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131952176, "4.1.9", Year.now().value.toString()),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.bodySmall
    )
}
