package app.sellarel.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NotificationImportant
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import com.fenvarex.appdetox.qualitytime.R

/**
 * Stateless singleton that emits two children into the caller's layout scope, the icon and then
 * the title.
 */
class NotificationIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Emit order sets placement. The icon comes first, so in a row or column it sits
        // before the title.
        Icon(Icons.Outlined.NotificationImportant, Icons.Outlined.NotificationImportant.name, Modifier.size(40.dp))
        Text(stringResource(R.string.title_notification_settings), style = AppTypography.titleMediumBold)
    }

    companion object {
        @JvmField
        val instance = NotificationIconContent()
    }
}
