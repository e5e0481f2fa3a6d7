package app.model

import app.report.YearMonthList

/**
 * The generated equals and hashCode compare all four fields, usageReports included.
 */
data class TimelineData(
    val date: String,
    val totalUsage: Long,
    val typedMissionResult: Mission,
    val usageReports: YearMonthList
)
