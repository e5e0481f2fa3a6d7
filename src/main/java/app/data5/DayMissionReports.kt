package app.data5

import app.model.Mission
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow

/**
 * The missions tab's day results, newest first: one per day from [today] back to the first day with usage
 * (observeMissionReports starts its days no earlier than that), each the result of the mission running that day.
 */
@Suppress("UNCHECKED_CAST")
fun MissionReportSource.getUsageReportFlow(today: ZonedDateTime): Flow<List<Mission>> =
    observeMissionReports(0L, today.withZoneSameInstant(ZoneId.systemDefault()).toInstant().toEpochMilli()) as Flow<List<Mission>>
