package app.mission.ui

import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.Mission
import app.model.NormalDiffEntry
import app.model.UsageReport

// The names the timeline rows and the mission card read these values under.

/** A group's first report: its app names the group. */
internal val GroupKey.summary get() = key
internal val GroupKey.groupInfo get() = key

/** The key a group's expanded state is kept under (the group's first report). */
internal val UsageReport.key get() = uid
internal val UsageReport.name get() = appName

/** A grouped report draws the group's line start on the first sibling and its end on the last. */
internal val GroupMember2.showStartDot get() = isFirstOfSibling
internal val GroupMember2.showEndDot get() = isLastOfSibling

/** A gap is completed once it has an end; its duration is the gap itself. */
internal val GroupMember.isCompleted get() = endTime != null
internal val GroupMember.duration get() = diff
internal val NormalDiffEntry.duration get() = diff

/** A mission's target and the value reached. */
internal val Mission.target get() = targetValue
internal val Mission.unlockTarget get() = targetValue
internal val Mission.result get() = currentValue
