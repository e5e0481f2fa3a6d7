/*
 * Fallback mission result whose defaults give id -1, zero target and current values, and failure.
 */
package app.model

data class UnknownMissionResult(
    override val missionId: Long = -1,
    override val date: String = "",
    override val targetValue: Long = 0,
    override val currentValue: Long = 0,
    override val isSuccess: Boolean = false,
) : Mission()
