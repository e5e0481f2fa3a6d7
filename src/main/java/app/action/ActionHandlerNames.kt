package app.action

import android.os.Bundle
import app.model.GroupKey
import app.model.GroupMember
import app.model.GroupMember2
import app.model.MutedNotificationKey
import app.model.UsageReport
import com.google.firebase.analytics.FirebaseAnalytics

// The names ActionHandler and this package's other callers read these values under.

/** The callers log with the event's parameters first. */
internal fun FirebaseAnalytics.logEvent(event: Bundle, eventName: String) = logEvent(eventName, event)

/** The callers take the app's FirebaseAnalytics under this name. */
internal fun app.analytics.AnalyticsHolder.getInstance() = getAnalytics()

/** A muted notification row's notification. */
internal val MutedNotificationKey.entry get() = mutedNotification

/** The usage entry a timeline row's expanded state is kept under: the group's key entry. */
internal val GroupKey.details get() = key
internal val GroupMember.details get() = groupKey
internal val GroupMember2.details get() = groupKey

/** The app a grouped timeline row shows. */
internal val GroupMember2.appInfo get() = usageReport

/** A usage entry's key. */
internal val UsageReport.id get() = uid

/** A mission's id. */
internal val app.model.Mission.id get() = missionId

/** A permission check of the start route (ClientHolder's checkers): the status it reads is true. */
internal suspend fun app.data5.SystemStatusSource.isGranted() = readStatus() == true
