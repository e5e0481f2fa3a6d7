package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

// 用于ContextIcon的拟合Lambda
class ContextIconContent(
    /**
     * Kept per instance, unlike the stateless sibling contents, because the image request needs
     * it.
     */
    val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Fixed size of 24, and the image request is rebuilt on every composition that is not
        // skipped.
        val modifier = Modifier.size(24.dp)
        val request = ImageRequest.Builder(context).data(2131165482).build()
        AsyncImage(model = request, contentDescription = "", modifier = modifier)
    }
}
