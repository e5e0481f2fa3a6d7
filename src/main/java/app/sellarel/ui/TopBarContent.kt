/*
 * Draws a top app bar with a title built from the given state and a back navigation icon made from
 * content, then a full-width divider beneath it. The dark flag switches both the bar's container
 * colour and the divider to fixed darker colours.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.SellaRel

@Composable
private fun TopBarContent(
    content: () -> Unit,
    dark: Boolean,
    state: SellaRel
) {
    Column(modifier = Modifier) {
        // The navigation slot gets backNavigationIcon's result for content, not content itself. In
        // the light case the container colour is passed as Unspecified instead of a fixed value.
        TopAppBar(
            title = { TopBarTitle(state) },
            navigationIcon = backNavigationIcon(content),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (dark) Color(0xFF303136) else Color.Unspecified
            )
        )
        // The divider follows the same dark flag: a darker rule under the dark bar and a pale one
        // under the light bar.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = if (dark) Color(0xFF202127) else Color(0xFFF0F2F3)
        )
    }
}
