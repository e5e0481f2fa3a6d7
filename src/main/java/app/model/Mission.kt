package app.model

/**
 * One mission's result on one day: its target, the value reached and whether it succeeded. The
 * subclass tells the mission type.
 */
sealed class Mission {
    abstract val missionId: Long
    abstract val date: String
    abstract val targetValue: Long
    abstract val currentValue: Long
    abstract val isSuccess: Boolean
}
