package app.model

/**
 * The key report goes to GroupEntry; equality also compares the whole usageReports list.
 */
data class GroupKey(
    val usageReports: List<UsageReport>,
    override val key: UsageReport
) : GroupEntry(key)
