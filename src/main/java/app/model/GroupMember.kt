package app.model

/**
 * A diff entry that belongs to the group identified by [groupKey].
 */
internal data class GroupMember(
    val diff: Long,
    val startTime: Long?,
    val endTime: Long?,
    override val id: String,
    val appChanged: Boolean,
    val groupKey: UsageReport,
) : DiffEntry()
