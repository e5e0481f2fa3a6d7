/*
 * Draws the outlined notifications icon inside a box scope, using the icon's own name as its
 * accessibility description.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object BadgedNotificationIcon {
    @Composable
    fun BoxScope.Content() {
        Icon(
            Icons.Outlined.Notifications, contentDescription = Icons.Outlined.Notifications.name
        )
    }
}
