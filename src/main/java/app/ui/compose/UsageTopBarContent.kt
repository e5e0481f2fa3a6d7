/*
 * Draws the top bar for the usage screen: the title from TopBarTitles.usage, a back icon that
 * calls onBack, and a faint 1 dp divider below. The bar's background depends on the system theme:
 * dark mode uses a fixed color, and light mode uses the theme's surface color.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.common.backNavigationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UsageTopBarContent(
    onBack: () -> Unit
)
{
    // This is read from the system setting, not from the app theme, so the bar follows the
    // device's dark mode.
    val darkMode = isSystemInDarkTheme()

    // Only the container color is overridden; the other bar colors keep their TopAppBarDefaults
    // values.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = if (darkMode) Color(0xFF292C33) else MaterialTheme.colorScheme.surface
    )


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = TopBarTitles.usage,
            navigationIcon = backNavigationIcon(onBack),
            colors = colors
        )

        // Same divider as the other top bars: 1 dp high, outline color at 10% opacity.
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
        )
    }
}
