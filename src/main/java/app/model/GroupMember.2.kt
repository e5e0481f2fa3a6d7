package app.model

/**
 * The usageReport goes to GroupEntry; the sibling flags and groupKey are held beside it.
 */
data class GroupMember(
    override val usageReport: UsageReport,
    val isFirstOfSibling: Boolean,
    val isLastOfSibling: Boolean,
    val groupKey: UsageReport
) : GroupEntry(usageReport)
