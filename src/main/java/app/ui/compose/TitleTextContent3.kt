package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R

/**
 * Singleton title text taken from R.string.title_application_statistics, drawn with FontWeight.Bold.
 */
class TitleTextContent3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.title_application_statistics), fontWeight = FontWeight.Bold)
    }

    companion object {
        @JvmField
        val instance = TitleTextContent3()
    }
}
