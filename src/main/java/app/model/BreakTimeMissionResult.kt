/*
 * Mission result for break time, where the secondary constructor takes the date last instead of
 * second.
 */
package app.model

/**
 * Success requires current at or above target, so target 30 with 30 succeeds and 29 fails.
 */
data class BreakTimeMissionResult(
    override val missionId: Long,
    override val date: String,
    override val targetValue: Long,
    override val currentValue: Long,
    override val isSuccess: Boolean,
    ) : Mission() {

    // Succeeds once the break time reaches the target
    constructor(
        missionId: Long,
        targetValue: Long,
        currentValue: Long,
        date: String,
    ) : this(
        missionId,
        date,
        targetValue,
        currentValue,
        targetValue <= currentValue
    )
}
