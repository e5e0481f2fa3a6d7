package app.time

import java.time.ZonedDateTime

object TimeUtils {
    /** The instant of [time] in epoch milliseconds. */
    fun epochMillisOf(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()
}
