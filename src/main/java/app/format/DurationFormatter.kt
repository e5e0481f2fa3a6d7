package app.format

import java.util.concurrent.TimeUnit

/**
 * Formats usage durations given in milliseconds for display: hours and minutes ("1h 23m"), only
 * minutes under an hour ("45m"), seconds added on request ("5m 3s").
 */
object DurationFormatter {
    @JvmStatic
    fun formatDuration(millis: Long): String = format(millis, false)

    @JvmStatic
    @JvmOverloads
    fun format(millis: Long, withSeconds: Boolean = false): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        val text = if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
        return if (withSeconds && hours == 0L) "$text ${seconds}s" else text
    }

    /** Time still left: a part-minute counts as a whole one, so "less than 5m" never reads 0m. */
    @JvmStatic
    fun formatRemaining(millis: Long): String =
        formatDuration(((millis + 59_999) / 60_000) * 60_000)
}

/** Same as [DurationFormatter.formatDuration]. */
fun formatDuration(millis: Long): String = DurationFormatter.formatDuration(millis)
