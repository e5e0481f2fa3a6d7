/*
 * Draws a top app bar with a divider line under it, stacked in a column. In system dark mode the
 * bar's background is a fixed dark color; otherwise it uses the theme background. The divider
 * color is left to the caller.
 */
package app.ui.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.common.rememberBackNavigationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithDivider(
    dividerColor: Color,
    onBack: () -> Unit
) {
    Column {
        TopAppBar(
            title = { TopBarTitle() },
            navigationIcon = rememberBackNavigationIcon(onBack),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33)
                else MaterialTheme.colorScheme.background
            )
        )
        // Only the divider uses dividerColor; the bar's colors do not depend on it.
        HorizontalDivider(Modifier.fillMaxWidth(), color = dividerColor)
    }
}
