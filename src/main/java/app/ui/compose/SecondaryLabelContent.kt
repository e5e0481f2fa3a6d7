package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Same shape as ResourceLabelContent; only the string resource id differs.
 */
class SecondaryLabelContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(2131952270), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    }

    companion object {
        @JvmField
        val instance = SecondaryLabelContent()
    }
}
