package app.ui.compose2

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Taps closer together than this many milliseconds count once. */
private const val SAFE_CLICK_INTERVAL = 500L

/**
 * A clickable that ignores a tap arriving within [SAFE_CLICK_INTERVAL] of the last accepted one,
 * so a double tap does not run onClick twice.
 */
fun Modifier.safeClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable(enabled = enabled) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick.longValue >= SAFE_CLICK_INTERVAL) {
            lastClick.longValue = now
            onClick()
        }
    }
}
