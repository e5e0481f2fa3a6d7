/*
 * Mission result for overall device usage, where the secondary constructor takes the date last.
 */
package app.model

/**
 * Equality counts as failure, so target 120 with 120 gives false and 119 gives true.
 */
data class DeviceUsageMissionResult(
    override val missionId: Long,
    override val date: String,
    override val targetValue: Long,
    override val currentValue: Long,
    override val isSuccess: Boolean
) : Mission() {

    // Succeeds while the usage stays below the target
    constructor(
        missionId: Long,
        targetValue: Long,
        currentValue: Long,
        date: String
    ) : this(
        missionId,
        date,
        targetValue,
        currentValue,
        targetValue > currentValue
    )
}
