/*
 * Builds a screen header: a Column stacking a Material3 TopAppBar above a full-width divider. The
 * title slot is filled by casting ComposableLambdas.textLambda, while the constructor's title
 * function is used only as the click handler of the back-arrow button.
 */
package app.ui.screens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class TopAppBarLambda(
    val title: () -> Unit,

    ) : @Composable () -> Unit {

    /**
     * TopAppBar and topAppBarColors are experimental Material3 APIs, so the opt-in is required for
     * this to compile.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        Column {
            // In the system dark theme the container uses a fixed colour; otherwise it uses the
            // theme's background.
            TopAppBar(
                title = ComposableLambdas.textLambda as @Composable () -> Unit,
                navigationIcon = {
                    IconButton(onClick = title) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = if (isSystemInDarkTheme()) Color(0xFF292C33)
                    else MaterialTheme.colorScheme.background),
            )
            // The divider uses the theme outline colour at 10% alpha, giving a faint line under
            // the bar.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f))
        }
    }
}
