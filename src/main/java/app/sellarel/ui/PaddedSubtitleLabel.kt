package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

import androidx.compose.runtime.Composable

/**
 * Stateless label content in labelSmallMedium, the only sibling label using that smaller style.
 */
class PaddedSubtitleLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The first flag word is 48 here, where sibling labels pass 0. Padding differs from
        // the other padded labels too.
        Text(stringResource(2131951700), modifier = Modifier.padding(bottom = 8.dp), style = AppTypography.labelSmallMedium)
    }

    companion object {
        @JvmField
        val INSTANCE = PaddedSubtitleLabel()
    }
}
