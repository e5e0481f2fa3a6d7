package app.usage.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.fenvarex.appdetox.qualitytime.R

/**
 * Singleton that renders one string resource with FontWeight.i. Work is skipped when nothing
 * changed and skipping is allowed.
 */
class StringTextContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.web_dialog_get_access_token_permissions), fontWeight = FontWeight.Bold)
    }

    companion object {
        @JvmField
        val instance = StringTextContent()
    }
}
