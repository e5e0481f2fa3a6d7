/*
 * Provides a reusable Compose row-scope slot that shows the intl_site string resource in white
 * text, suitable as button content.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R

object OutlinedButtonLabel {

    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.intl_site),
            color = Color.White,
        )
    }
}
