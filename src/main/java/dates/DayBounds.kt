package dates

import app.util.endOfDayMillis
import app.util.startOfDayMillis
import java.time.ZonedDateTime

/** Local midnight of [date]'s day, in epoch milliseconds. */
fun startOfDayMillis(date: ZonedDateTime) = date.startOfDayMillis()

/** The last millisecond of [date]'s day. */
fun endOfDayMillis(date: ZonedDateTime) = date.endOfDayMillis()
