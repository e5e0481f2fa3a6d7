package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds no fields, so the single shared instance can serve every call site.
 */
class AddIconContent2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // draws.
        Icon(Icons.Filled.Add, Icons.Filled.Add.name)
    }

    companion object {
        @JvmField
        val instance = AddIconContent2()
    }
}
