package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds no fields, so the single shared instance can serve every call site.
 */
class ShareIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Share, Icons.Filled.Share.name)
    }

    companion object {
        @JvmField
        val instance = ShareIconContent()
    }
}
