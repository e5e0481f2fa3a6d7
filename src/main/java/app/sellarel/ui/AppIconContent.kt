package app.sellarel.ui

import app.util2.Validate
import coil.compose.AsyncImage

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Unlike the shared singletons here, each instance is bound to one context and one item.
 */
class AppIconContent(
    val context: Context,
    val appItem: Pair<*, *>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // appItem.first (the package name) must be a String, or this cast throws.
        AsyncImage(Validate.buildAppIconRequest(context, appItem.first as String), "", Modifier.size(24.dp))
    }
}
