package app.model

/**
 * A row of the timeline: a usage entry (GroupEntry) or the gap between two (DiffEntry). The list
 * keys each row by its class name and [id].
 */
sealed class TimelineItem {
    abstract val id: String
}

/** The gap between two usage entries. */
sealed class DiffEntry : TimelineItem()

/** A row for one usage report, keyed by its uid. */
sealed class GroupEntry(val usage: UsageReport) : TimelineItem() {
    override val id: String get() = usage.uid
}
