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

/**
 * The usageReport goes to GroupEntry; the sibling flags and groupKey are held beside it.
 */
data class GroupMember2(
    val usageReport: UsageReport,
    val isFirstOfSibling: Boolean,
    val isLastOfSibling: Boolean,
    val groupKey: UsageReport
) : GroupEntry(usageReport)
