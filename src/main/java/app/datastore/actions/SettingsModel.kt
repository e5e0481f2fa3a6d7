/*
 * Turns the stored Settings message into the app's Settings2 model in one expression. Each field
 * is copied under the same name, except isIFTTTPopupRequest, which becomes
 * isIFTTTEndRequestedBefore. Three fields are reshaped on the way. excludedAppsList becomes a
 * Kotlin List through toList. The nested lock message is unpacked into a TimestampHolder from its
 * id, remainingTime, startAt, blockedNotifications and blockedCalls, passed by position.
 * lockScreenType is translated by its ordinal into LockScreenType.
 */
package app.datastore.actions

import app.model.LockScreenType
import app.model.Settings2
import app.model.TimestampHolder

/** The settings.pb message as the app's settings model. */
fun Settings.toSettingsModel() = Settings2(
    accessToken = accessToken,
    deviceUID = deviceUID,
    dailyRecapEnabled = dailyRecapEnabled,
    darkThemeEnabled = darkThemeEnabled,
    trackingAllowed = trackingAllowed,
    showTakeABreakTutorial = showTakeABreakTutorial,
    showScheduledBlocksTutorial = showScheduledBlocksTutorial,
    showLoginTutorial = showLoginTutorial,
    showLockScreenTutorial = showLockScreenTutorial,
    isFirstOpen = isFirstOpen,
    excludedApps = excludedAppsList.toList(),
    user = user,
    lock = TimestampHolder(
        lock.id,
        lock.remainingTime,
        lock.startAt,
        lock.blockedNotifications,
        lock.blockedCalls,
    ),
    isLockScreenMode = isLockScreenMode,
    isUpdateIgnored = isUpdateIgnored,
    isWeekDataBrought = isWeekDataBrought,
    isNotificationPermissionRequestedBefore = isNotificationPermissionRequestedBefore,
    todayAndYesterdayReportPageId = todayAndYesterdayReportPageId,
    todayAndYesterdayUnlockPageId = todayAndYesterdayUnlockPageId,
    remainDaysReportPageId = remainDaysReportPageId,
    remainDaysUnlockPageId = remainDaysUnlockPageId,
    showBreakGuide = showBreakGuide,
    showBadgeGuideToSc = showBadgeGuideToSc,
    showDialogGuideToSc = showDialogGuideToSc,
    appInfo = appInfo,
    shouldBringEventsFromHistory = shouldBringEventsFromHistory,
    lockScreenType = when (lockScreenType.ordinal) {
        // This maps by ordinal, so the first three source constants must keep this order.
        // Any later constant throws.
        0 -> LockScreenType.DEFAULT
        // Ordinal 1 becomes BETA, so a value read with ordinal 1 is BETA in the model whatever
        // that source constant is called.
        1 -> LockScreenType.BETA
        // Ordinal 2 becomes UNKNOWN, the last value this mapping accepts; ordinal 3 or higher
        // falls to the else branch.
        2 -> LockScreenType.UNKNOWN
        else -> throw NoWhenBranchMatchedException()
    },
    showPermittedAppsTooltip = showPermittedAppsTooltip,
    showCreateDefaultMissionScreen = showCreateDefaultMissionScreen,
    shouldDeleteAllLocks = shouldDeleteAllLocks,
    latestAppInfo = latestAppInfo,
    showBreakTimeTooltip = showBreakTimeTooltip,
    showBreakTimeUpdateTooltip = showBreakTimeUpdateTooltip,
    isNewSegment = isNewSegment,
    newSegmentTime = newSegmentTime,
    isIFTTTEndRequestedBefore = isIFTTTPopupRequest,
    isNewSegmentUsage = isNewSegmentUsage,
    isAppUsageAlert = isAppUsageAlert,
)
