package app.sellarel.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R

/**
 * Keeps no state, so one shared instance serves every use.
 */
class AppListTitleContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.title_app_list), modifier = Modifier.padding(bottom = 8.dp), style = AppTypography.labelSmallMedium)
    }

    companion object {
        @JvmField
        val instance = AppListTitleContent()
    }
}
