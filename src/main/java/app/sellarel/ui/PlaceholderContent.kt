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
 * Stateless, so one shared instance is used. AppListComposables.contentI wraps it.
 */
class PlaceholderContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(stringResource(R.string.schedule_set_all_message), modifier = Modifier.padding(top = 8.dp, bottom = 12.dp), style = AppTypography.labelMediumMedium)
    }

    companion object {
        @JvmField
        val instance = PlaceholderContent()
    }
}
