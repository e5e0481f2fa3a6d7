package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Unlike the sibling labels, this passes no theme style.
 */
class ShareTitleContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only the string resource and weight are set here.
        Text(stringResource(2131952202), fontWeight = FontWeight.Bold)
    }

    companion object {
        @JvmField
        val instance = ShareTitleContent()
    }
}
