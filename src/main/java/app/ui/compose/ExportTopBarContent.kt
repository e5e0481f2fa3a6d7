/*
 * Draws the export screen's header: a top app bar with no title, only a back icon that calls
 * onNavigateBack, on a white container, followed by a thin full-width divider.
 */
package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.common.backNavigationIcon

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportTopBarContent(
    onNavigateBack: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The empty title lambda leaves the navigation icon as the bar's only content.
        TopAppBar(
            title = { },
            navigationIcon = backNavigationIcon(onNavigateBack),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
        )

        // The divider uses the outline colour at 10% alpha.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
        )
    }
}
