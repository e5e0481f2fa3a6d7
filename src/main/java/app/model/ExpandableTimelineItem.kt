package app.model

/** A timeline row that expands or collapses its group: the group's header (GroupKey) or one of its reports (GroupMember2). */
typealias ExpandableTimelineItem = GroupEntry
