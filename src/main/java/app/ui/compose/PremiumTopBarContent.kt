/*
 * Composes a top app bar titled with the usage-alert string, with a faint full-width divider
 * beneath it. The navigation icon comes from NavigationIcons.refreshIcon, which is given
 * onBackClick wrapped in CallbackLambdas.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R

internal class PremiumTopBarContent(
    private val onBackClick: () -> Unit
): (@Composable () -> Unit){
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        Column(modifier = Modifier) {
            // Remembered per onBackClick, so a new callback instance rebuilds the wrapper and the
            // same one reuses it.
            val backAction = remember(onBackClick) { CallbackLambdas(onBackClick, 18) }
            TopAppBar(
                title = { Text(stringResource(R.string.usage_alert_title)) },
                navigationIcon = NavigationIcons.refreshIcon(backAction),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Unspecified
                )
            )
            // The outline color at 10% alpha keeps the divider faint against the bar.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
        }
    }
}
