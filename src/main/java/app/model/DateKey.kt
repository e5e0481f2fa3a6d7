/*
 * Section key for a date, made of the Separator marker followed by the LocalDate's text.
 */
package app.model

import java.time.LocalDate

class DateKey(val date: LocalDate) : BreakProfile() {
    override val key: String = "${BreakTimeSectionLambda.Separator}$date"
}
