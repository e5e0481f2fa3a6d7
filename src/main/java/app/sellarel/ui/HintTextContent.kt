package app.sellarel.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R

/**
 * Shared stateless lambda that shows the lock_profile_items_hint string in
 * AppTypography.titleLarge.
 */
class HintTextContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.lock_profile_items_hint), fontWeight = FontWeight.Bold, style = AppTypography.titleLarge)
    }

    companion object {
        @JvmField
        val INSTANCE = HintTextContent()
    }
}
