/*
 * Draws a top app bar titled with the tracking preference category string, with a back icon that
 * calls onBack, and a faint divider under it. The Column stacks the two from the top, aligned to
 * the start edge.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.common.backNavigationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppBarWithDividerContent(
    onBack: () -> Unit
)
{

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.pref_category_tracking)) },
            navigationIcon = backNavigationIcon(onBack),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.Transparent
            )
        )

        // The 1 dp line uses the theme outline color at 10% opacity, so it stays faint in both
        // light and dark themes.
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
        )
    }
}
