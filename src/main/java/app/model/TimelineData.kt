/*
 * Bundles one date's total usage, mission result and an immutable list of timeline items.
 */
package app.model

import kotlinx.collections.immutable.ImmutableList

data class TimelineData(
    val date: String,
    val totalUsage: Long,
    val typedMissionResult: Mission,
    val usageReports: ImmutableList<TimelineItem>
)
