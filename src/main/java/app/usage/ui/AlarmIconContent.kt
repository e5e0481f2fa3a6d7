package app.usage.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Alarm
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Singleton that renders the filled Alarm icon. Work is skipped when the composer reports nothing
 * changed.
 */
class AlarmIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(Icons.Filled.Alarm, Icons.Filled.Alarm.name)
    }

    companion object {
        @JvmField
        val instance = AlarmIconContent()
    }
}
