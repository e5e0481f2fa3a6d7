/*
 * Formats the hour and minute held in two state objects as a short localized time, computing it
 * again on each call.
 */
package app.sellarel.ui

import androidx.compose.runtime.State
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

internal class TimeLabelProvider(
    val mode: Int,
    val hourState: State<Number>,
    val minuteState: State<Number>
) : () -> String {
    override fun invoke(): String {
        // The current zoned time is only a base whose hour and minute are replaced; SHORT style
        // omits seconds, and an hour outside 0–23 or a minute outside 0–59 throws.
        return ZonedDateTime
            .now()
            .withHour(hourState.value.toInt())
            .withMinute(minuteState.value.toInt())
            .toLocalTime()
            .format(
                DateTimeFormatter
                    .ofLocalizedTime(FormatStyle.SHORT)
            )
    }
}
