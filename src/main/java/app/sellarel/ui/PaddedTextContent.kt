package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R

import androidx.compose.runtime.Composable

class PaddedTextContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shows lock_profile_breaks_description_hint in labelSmallMedium. Only the fourth
        // padding value is set, to 8; the other three stay 0.
        Text(stringResource(R.string.lock_profile_breaks_description_hint), modifier = Modifier.padding(bottom = 8.dp), style = AppTypography.labelSmallMedium)
    }

    companion object {
        @JvmField
        val INSTANCE = PaddedTextContent()
    }
}
