/*
 * Keeps the current time in remembered state that a broadcast receiver refreshes while this
 * content is in composition. The time line and the date line both format that one value, so each
 * update refreshes both.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import app.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * The lock screen's page (LockScreenContent): its title and the time, which changes with an animation at each minute's tick,
 * over the date. The device's own unlock closes it (LockScreenComposeToggle).
 */
val AnimatedTextField: @Composable () -> Unit = {
    val context = LocalContext.current
    val now = remember { mutableStateOf(LocalDateTime.now()) }
    // The system's minute tick (and a clock change) moves the time on.
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                now.value = LocalDateTime.now()
            }
        }
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, as this one is.
        val filter = IntentFilter(Intent.ACTION_TIME_TICK).apply { addAction(Intent.ACTION_TIME_CHANGED) }
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Unregistering on dispose stops updates once the page leaves composition; a new context
        // disposes this receiver and registers another.
        onDispose { context.unregisterReceiver(receiver) }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.lockscreen), style = MaterialTheme.typography.titleMedium)
            // The animation is keyed on the formatted text, so it runs only when the HH:mm string
            // changes. For example, 09:59 to 10:00 animates, while a clock change within the same
            // minute changes nothing visible. HH is the 24-hour field, so 9 pm shows as 21:05.
            AnimatedContent(targetState = now.value.format(DateTimeFormatter.ofPattern("HH:mm")), label = "time") { time ->
                Text(time, style = MaterialTheme.typography.displayLarge)
            }
            // The date reads the same state, so the tick after midnight changes it, with no
            // animation.
            Text(now.value.toLocalDate().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)))
        }
    }
}
