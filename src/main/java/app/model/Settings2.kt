/*
 * Gathers the app's persisted settings into one immutable record. It holds the access token,
 * device and user identifiers, many one-time tutorial and tooltip flags, page ids and lock state.
 * It is a data class, so changing a setting means building a new instance, usually with copy().
 * Equality and hashing come from every constructor property.
 */
package app.model

/**
 * Every property is required and non-null, so callers must supply all of them. excludedApps is
 * List<*>, so its elements may be of any type and are read back untyped.
 */
data class Settings2(
    val accessToken: String,
    val deviceUID: String,
    val dailyRecapEnabled: Boolean,
    val darkThemeEnabled: Boolean,
    val trackingAllowed: Boolean,
    val showTakeABreakTutorial: Boolean,
    val showScheduledBlocksTutorial: Boolean,
    val showLoginTutorial: Boolean,
    val showLockScreenTutorial: Boolean,
    val isFirstOpen: Boolean,
    val excludedApps: List<*>,
    val user: String,
    val lock: TimestampHolder,
    val isLockScreenMode: Boolean,
    val isUpdateIgnored: Boolean,
    val isWeekDataBrought: Boolean,
    val isNotificationPermissionRequestedBefore: Boolean,
    val todayAndYesterdayReportPageId: Long,
    val todayAndYesterdayUnlockPageId: Long,
    val remainDaysReportPageId: Long,
    val remainDaysUnlockPageId: Long,
    val showBreakGuide: Boolean,
    val showBadgeGuideToSc: Boolean,
    val showDialogGuideToSc: Boolean,
    val appInfo: String,
    val shouldBringEventsFromHistory: Boolean,
    val lockScreenType: LockScreenType,
    val showPermittedAppsTooltip: Boolean,
    val showCreateDefaultMissionScreen: Boolean,
    val shouldDeleteAllLocks: Boolean,
    val latestAppInfo: String,
    val showBreakTimeTooltip: Boolean,
    val showBreakTimeUpdateTooltip: Boolean,
    val isNewSegment: Boolean,
    val newSegmentTime: Long,
    val isIFTTTEndRequestedBefore: Boolean,
    val isNewSegmentUsage: Boolean,
    val isAppUsageAlert: Boolean
) {

    /**
     * This override replaces the generated toString, so a new constructor property will not show
     * up here until it is added by hand.
     */
    override fun toString(): String {
        // Lists all properties in declaration order by string concatenation, under the label
        // Settings rather than the class name.
        return "Settings(accessToken=$accessToken, deviceUID=$deviceUID, dailyRecapEnabled=$dailyRecapEnabled, darkThemeEnabled=$darkThemeEnabled" +
                ", trackingAllowed=$trackingAllowed, showTakeABreakTutorial=$showTakeABreakTutorial, showScheduledBlocksTutorial=$showScheduledBlocksTutorial" +
                ", showLoginTutorial=$showLoginTutorial, showLockScreenTutorial=$showLockScreenTutorial, isFirstOpen=$isFirstOpen" +
                ", excludedApps=$excludedApps, user=$user, lock=$lock, isLockScreenMode=$isLockScreenMode" +
                ", isUpdateIgnored=$isUpdateIgnored, isWeekDataBrought=$isWeekDataBrought, isNotificationPermissionRequestedBefore=" +
                "$isNotificationPermissionRequestedBefore, todayAndYesterdayReportPageId=$todayAndYesterdayReportPageId, todayAndYesterdayUnlockPageId=$todayAndYesterdayUnlockPageId" +
                ", remainDaysReportPageId=$remainDaysReportPageId, remainDaysUnlockPageId=$remainDaysUnlockPageId, showBreakGuide=$showBreakGuide" +
                ", showBadgeGuideToSc=$showBadgeGuideToSc, showDialogGuideToSc=$showDialogGuideToSc, appInfo=$appInfo" +
                ", shouldBringEventsFromHistory=$shouldBringEventsFromHistory, lockScreenType=$lockScreenType, showPermittedAppsTooltip=$showPermittedAppsTooltip" +
                ", showCreateDefaultMissionScreen=$showCreateDefaultMissionScreen, shouldDeleteAllLocks=$shouldDeleteAllLocks, latestAppInfo=$latestAppInfo" +
                ", showBreakTimeTooltip=$showBreakTimeTooltip, showBreakTimeUpdateTooltip=$showBreakTimeUpdateTooltip, isNewSegment=$isNewSegment" +
                ", newSegmentTIme=$newSegmentTime, isIFTTTEndRequestedBefore=$isIFTTTEndRequestedBefore, isNewSegmentUsage=$isNewSegmentUsage" +
                ", isAppUsageAlert=$isAppUsageAlert)"
    }
}
