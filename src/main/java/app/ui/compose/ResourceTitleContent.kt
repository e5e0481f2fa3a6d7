package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Same shape as the other label contents; only the string resource id differs.
 */
class ResourceTitleContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(2131951802), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }

    companion object {
        @JvmField
        val instance = ResourceTitleContent()
    }
}
