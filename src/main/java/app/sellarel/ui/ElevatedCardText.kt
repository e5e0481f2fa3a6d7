/*
 * Supplies a column-scoped composable that shows the locked-notifications string as one bold,
 * centered title.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppTypography

object ElevatedCardText {
    @Composable
    fun ColumnScope.ElevatedCardText() {
        // fillMaxSize lets the row take all the space the column leaves it, so Center and
        // CenterVertically put the title in the middle both ways. The 8 dp padding keeps it off
        // the edges, and textAlign also centers wrapped lines.
        Row(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            Arrangement.Center,
            Alignment.CenterVertically
        ) {
            val stringResource = stringResource(R.string.view_locked_notifications)
            Text(
                stringResource, style = AppTypography.titleMediumBold, textAlign = TextAlign.Center
            )
        }
    }
}
