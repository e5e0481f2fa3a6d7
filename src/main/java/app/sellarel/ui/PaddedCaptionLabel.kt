package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography

import androidx.compose.runtime.Composable

/**
 * Stateless label content in labelMediumMedium, shared as a single instance.
 */
class PaddedCaptionLabel : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The padding values match PaddedTitleLabel and PaddedHintLabel. The modifier argument
        // is why the last flag is 65532 rather than 65534.
        Text(stringResource(2131951699), modifier = Modifier.padding(top = 8.dp, bottom = 12.dp), style = AppTypography.labelMediumMedium)
    }

    companion object {
        @JvmField
        val INSTANCE = PaddedCaptionLabel()
    }
}
