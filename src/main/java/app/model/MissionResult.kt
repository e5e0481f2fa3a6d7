/*
 * Flat record of a mission's result for one date and package, holding its value plus usage, unlock
 * and break-time totals.
 */
package app.model

data class MissionResult(
    val missionId: Long,
    val type: String,
    val date: String,
    val packageName: String,
    val value: Long,
    val totalUsage: Long,
    val totalUnlocksCount: Long,
    val totalAppUsage: Long,
    val totalBreakTime: Long
)
