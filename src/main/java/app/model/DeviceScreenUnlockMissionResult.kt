/*
 * Mission result for screen unlocks, where the secondary constructor takes the date last.
 */
package app.model

/**
 * Equality counts as failure, so target 10 with 10 unlocks gives false and 9 gives true.
 */
data class DeviceScreenUnlockMissionResult(
    override val missionId: Long,
    override val date: String,
    override val targetValue: Long,
    override val currentValue: Long,
    override val isSuccess: Boolean,
) : Mission() {

    // Succeeds while the unlock count stays below the target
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
        targetValue > currentValue
    )
}
