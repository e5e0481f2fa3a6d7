package app.sellarel.ui

import app.util2.Validate
import coil.compose.AsyncImage

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Draws an icon at size 24 for the app whose identifier is the pair's first value. That value must
 * be a String, or the cast throws.
 */
class AppIconBox(
    val context: Context,
    val appLabel: Pair<*, *>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.size(24.dp)
        // The request is rebuilt on every composition from the stored context and pair.
        AsyncImage(Validate.buildAppIconRequest(context, appLabel.first as String), "", modifier)
    }
}
