package xa

import java.time.DayOfWeek

/**
 * Initial values of view-model states before their first load: no text, no days.
 */
object EmptyDays {
    @JvmField
    val EMPTY: String = ""

    @JvmField
    val days: List<DayOfWeek> = emptyList()
}
