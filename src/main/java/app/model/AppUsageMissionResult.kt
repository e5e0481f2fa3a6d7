/*
 * Mission result for the use of one app, named by its package and an optional app name.
 */
package app.model

data class AppUsageMissionResult(
    override val missionId: Long,
    override val date: String,
    override val targetValue: Long,
    override val currentValue: Long,
    override val isSuccess: Boolean,
    val packageName: String,
    val appName : String?
) : Mission() {

    /**
     * Success means the target is above the current value, so target 60 with 45 succeeds but 60
     * with 60 fails; appName is set to null.
     */
    constructor(
        missionId: Long,
        date: String,
        targetValue: Long,
        currentValue: Long,
        packageName: String,
    ) : this(
        missionId,
        date,
        targetValue,
        currentValue,
        targetValue > currentValue,
        packageName,
        null
    )
}
