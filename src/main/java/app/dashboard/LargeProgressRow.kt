/*
 * Shows an indeterminate circular spinner centred horizontally in a full-width row.
 */
package app.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LargeProgressRow() {
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both width and height are 28dp, which fixes the spinner's size whatever the indicator's
        // default diameter is. The row's Center arrangement keeps it in the middle.
        CircularProgressIndicator(modifier = Modifier.width(28.dp).height(28.dp))
    }
}
