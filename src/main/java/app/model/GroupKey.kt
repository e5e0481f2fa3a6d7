/*
 * Groups a list of usage reports under one report, which acts as the group's key.
 */
package app.model

data class GroupKey(
    val usageReports: List<UsageReport>,
    val key: UsageReport
) : GroupEntry(key)
