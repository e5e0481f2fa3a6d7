/*
 * Shows a formatted duration label and, when visibleProvider returns true, an icon button that
 * flips the collapsed state. The values arrive as provider lambdas, so they are read during this
 * row's own composition.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.format.formatDuration
import app.theme.AppTypography

@Composable
fun ProfileRow(
    timeProvider: () -> Long,
    visibleProvider: () -> Boolean,
    onToggle: (Boolean) -> Unit,
    collapsedProvider: () -> Boolean
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = formatDuration(timeProvider()),
            modifier = Modifier
                .padding(horizontal = 8.dp),
            style = AppTypography.labelSmallMedium
        )
        if (visibleProvider()) {
            // Remembered per onToggle and collapsedProvider so the same click lambda is reused; it
            // reads collapsedProvider at click time and sends the negated value, e.g. collapsed
            // true sends false.
            val onClick = remember(onToggle, collapsedProvider) { { onToggle(!collapsedProvider()) } }
            IconButton(onClick = onClick) { (ExpandCollapseIcon(collapsedProvider) as @Composable () -> Unit)() }
        }
    }
}
