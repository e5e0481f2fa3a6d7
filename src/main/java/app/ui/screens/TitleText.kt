package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared title text that shows one string resource in FontWeight.Bold.
 */
class TitleText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(2131951999), fontWeight = FontWeight.Bold)
    }

    companion object {
        @JvmField
        val instance = TitleText()
    }
}
