package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.UsageAlert
import app.util2.Validate
import coil.compose.AsyncImage
import com.google.accompanist.placeholder.placeholder

/**
 * App icon for item at size 40, under a placeholder in the given colour while there is no item.
 */
class ImageContent2(val item: UsageAlert?, val context: Context, val weight: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only item is checked, so a new weight or context with the same item keeps the stored
        // modifier.
        val modifier = remember(this.item) {
            Modifier.size(40.dp).placeholder(visible = this.item == null, color = this.weight)
        }
        val usageAlert = this.item
        // A null item passes a null package name to Validate.buildAppIconRequest.
        AsyncImage(model = Validate.buildAppIconRequest(this.context, usageAlert?.packageName), contentDescription = "", modifier = modifier)
    }
}
