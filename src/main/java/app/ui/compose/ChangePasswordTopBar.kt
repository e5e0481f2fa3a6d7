/*
 * Draws the change-password app bar, a transparent TopAppBar with a string-resource title and a
 * back icon wired to onNavigateBack, with a faint full-width divider stacked beneath it in a
 * Column.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui.common.backNavigationIcon
import app.R
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangePasswordTopBar(
    onNavigateBack: () -> Unit,
) {
    Column {
        // The transparent container lets the scaffold's own background show through the bar.
        TopAppBar(
            title = {
                Text(stringResource(R.string.change_password))
            },
            navigationIcon = backNavigationIcon(onNavigateBack),
            colors = androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )
        // Taking onSurface at 0.1 alpha keeps the line faint yet tied to the theme, so it follows
        // both light and dark schemes.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
        )
    }
}
