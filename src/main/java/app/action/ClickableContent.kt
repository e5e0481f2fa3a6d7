package app.action

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A top-bar action (kind 1: the daily alerts alarm), tinted with the given packed colour. */
class ClickableContent(val onClick: () -> Unit, val kind: Int, val color: Long) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Alarm, Icons.Filled.Alarm.name, tint = Color(color.toULong()))
        }
    }
}
