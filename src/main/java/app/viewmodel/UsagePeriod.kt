package app.viewmodel

import java.time.ZonedDateTime

/**
 * The date defaults to the moment of construction, in the system zone.
 */
internal data class UsagePeriod(
  val periodCategory: UsageQuery,
  val start: Long,
  val end: Long,
  val packageName: String,
  val date: ZonedDateTime = ZonedDateTime.now(),
) {
  override fun toString(): String =
    "Parameter(periodCategory=$periodCategory, start=$start, end=$end, packageName=$packageName, date=$date)"
}
