/*
 * Draws a button's inner content, with an icon loaded asynchronously through Coil at the start
 * edge and a string resource label centered, both inside one box that fills the row slot.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

object ButtonContent {
    @Composable
    fun RowScope.Content() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The painter is remembered across recompositions, and crossfade fades the image in
            // once it has loaded.
            val buttonPainter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(2131165382)
                    .crossfade(true)
                    .build()
            )
            Icon(
                painter = buttonPainter,
                modifier = Modifier.size(24.dp).align(Alignment.CenterStart),
                contentDescription = "",
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(2131951854),
                modifier = Modifier.align(Alignment.Center),
                color = Color.Unspecified
            )
        }
    }
}
