/*
 * Reads usage events between beginTime and endTime and keeps only event types 1 and 2 whose
 * package passes checks chosen by the two flags. With useSuspendCheck, only packages that are
 * monitored but not launchable are kept; otherwise a package is kept if it is launchable or
 * monitored. excludeBlocked drops events from the app's own overlay activities. With both flags
 * off, Google Play services events that have no class or come from its web view screen are
 * skipped. Kept events become AppInfoEntity records.
 */
package app.device

import android.app.usage.UsageEvents
import app.lock.model.PauseState
import com.fenvarex.appdetox.qualitytime.core.model.AppInfoEntity
import icons.AppBarIcons

class UsageEventsCollector(private val monitor: app.monitoring.AppUsageMonitor, private val beginTime: Long, private val endTime: Long, private val useSuspendCheck: Boolean, private val excludeBlocked: Boolean) {
    suspend fun collect(): List<AppInfoEntity> {
        val events = monitor.usageStatsManager.get().queryEvents(beginTime, endTime)
        // The app's own overlay screens, skipped when excludeBlocked is set
        val blockedActivities = arrayListOf(
            "com.fenvarex.appdetox.qualitytime.BlockActivity",
            "com.fenvarex.appdetox.qualitytime.LockScreenActivity",
            "com.fenvarex.appdetox.qualitytime.UsageAlertActivity"
        )
        val targetEventTypes = if (android.os.Build.VERSION.SDK_INT >= 29) {
            arrayListOf(2, 1)
        } else {
            arrayListOf(2, 1)
        }
        // When useSuspendCheck and excludeBlocked are both set, the same event object passes both
        // blocks below. The set keeps that object only once.
        val collected = mutableSetOf<UsageEvents.Event>()
        while (events.hasNextEvent()) {
            // A new Event is needed on each pass because the collected set holds a reference to
            // every stored object.
            val event = UsageEvents.Event()
            events.getNextEvent(event)
            if (event.eventType !in targetEventTypes) continue
            val pkg = event.packageName
            if (useSuspendCheck) {
                val launchable = monitor.isPackageLaunchable(pkg)
                if (!launchable && monitor.isMonitored(pkg)) {
                    if (excludeBlocked) {
                        if (event.className !in blockedActivities) collected.add(event)
                    } else {
                        collected.add(event)
                    }
                }
            }
            // With excludeBlocked set, an event from a blocked activity is never added here,
            // whatever useSuspendCheck says.
            if (excludeBlocked && event.className !in blockedActivities) {
                if (useSuspendCheck) {
                    val launchable = monitor.isPackageLaunchable(pkg)
                    if (!launchable && monitor.isMonitored(pkg)) collected.add(event)
                } else {
                    val launchable = monitor.isPackageLaunchable(pkg)
                    if (launchable || monitor.isMonitored(pkg)) collected.add(event)
                }
            } else if (!useSuspendCheck && !excludeBlocked) {
                // Skip Google Play services events without a class or from its web view screen
                if (pkg == "com.google.android.gms" && event.className in arrayListOf(null, "com.google.android.gms.octarine.ui.OctarineWebviewActivity")) continue
                val launchable = monitor.isPackageLaunchable(pkg)
                if (launchable || monitor.isMonitored(pkg)) collected.add(event)
            }
        }
        return collected.map {
            // Type 1 maps to Resumed and type 2 to Paused. The filter above lets no other type
            // through, so Unknown is never produced here.
            val type = when (it.eventType) {
                1 -> PauseState.Resumed
                2 -> PauseState.Paused
                else -> PauseState.Unknown
            }
            AppInfoEntity(type, it.packageName, it.timeStamp, it.className)
        }.sortedWith(AppBarIcons(11))
    }
}
