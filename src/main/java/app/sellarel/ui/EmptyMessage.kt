/*
 * Shows the no-break-profiles-yet message centred both ways in a column that fills its parent, in
 * the app's bodyMedium style and the theme's surface color.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R

@Composable
private fun EmptyMessage() {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        androidx.compose.material3.Text(
            stringResource(R.string.no_break_profiles_yet),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = AppTypography.bodyMedium,
            color = MaterialTheme.colorScheme.surface,
        )
    }
}
