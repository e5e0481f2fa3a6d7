package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holds no state, so INSTANCE is shared. It draws the outlined Email icon.
 */
class EmailIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Outlined.Email, Icons.Outlined.Email.name)
    }

    companion object {
        @JvmField
        val INSTANCE = EmailIconContent()
    }
}
