package app.datastore.actions;

import com.google.protobuf.t0_2;

import java.io.FileInputStream;

public final class Settings2 extends com.google.protobuf.C_2 {
    public static final int ACCESSTOKEN_FIELD_NUMBER = 9;
    public static final int APPINFO_FIELD_NUMBER = 25;
    public static final int DAILYRECAPENABLED_FIELD_NUMBER = 10;
    public static final int DARKTHEMEENABLED_FIELD_NUMBER = 11;
    public static final int DEVICEUID_FIELD_NUMBER = 2;
    private static final Settings2 DEFAULT_INSTANCE;
    public static final int EXCLUDEDAPPS_FIELD_NUMBER = 8;
    public static final int ISAPPUSAGEALERT_FIELD_NUMBER = 38;
    public static final int ISFIRSTOPEN_FIELD_NUMBER = 1;
    public static final int ISIFTTTPOPUPREQUEST_FIELD_NUMBER = 35;
    public static final int ISLOCKSCREENMODE_FIELD_NUMBER = 14;
    public static final int ISNEWSEGMENTUSAGE_FIELD_NUMBER = 37;
    public static final int ISNEWSEGMENT_FIELD_NUMBER = 34;
    public static final int ISNOTIFICATIONPERMISSIONREQUESTEDBEFORE_FIELD_NUMBER = 17;
    public static final int ISUPDATEIGNORED_FIELD_NUMBER = 15;
    public static final int ISWEEKDATABROUGHT_FIELD_NUMBER = 16;
    public static final int LATESTAPPINFO_FIELD_NUMBER = 31;
    public static final int LOCKSCREENTYPE_FIELD_NUMBER = 27;
    public static final int LOCK_FIELD_NUMBER = 13;
    public static final int NEWSEGMENTTIME_FIELD_NUMBER = 36;
    private static volatile com.google.protobuf.g0_2 PARSER = null;
    public static final int REMAINDAYSREPORTPAGEID_FIELD_NUMBER = 20;
    public static final int REMAINDAYSUNLOCKPAGEID_FIELD_NUMBER = 21;
    public static final int SHOULDBRINGEVENTSFROMHISTORY_FIELD_NUMBER = 26;
    public static final int SHOULDDELETEALLLOCKS_FIELD_NUMBER = 30;
    public static final int SHOWBADGEGUIDETOSC_FIELD_NUMBER = 23;
    public static final int SHOWBREAKGUIDE_FIELD_NUMBER = 22;
    public static final int SHOWBREAKTIMETOOLTIP_FIELD_NUMBER = 32;
    public static final int SHOWBREAKTIMEUPDATETOOLTIP_FIELD_NUMBER = 33;
    public static final int SHOWCREATEDEFAULTMISSIONSCREEN_FIELD_NUMBER = 29;
    public static final int SHOWDIALOGGUIDETOSC_FIELD_NUMBER = 24;
    public static final int SHOWLOCKSCREENTUTORIAL_FIELD_NUMBER = 4;
    public static final int SHOWLOGINTUTORIAL_FIELD_NUMBER = 3;
    public static final int SHOWPERMITTEDAPPSTOOLTIP_FIELD_NUMBER = 28;
    public static final int SHOWSCHEDULEDBLOCKSTUTORIAL_FIELD_NUMBER = 6;
    public static final int SHOWTAKEABREAKTUTORIAL_FIELD_NUMBER = 5;
    public static final int TODAYANDYESTERDAYREPORTPAGEID_FIELD_NUMBER = 18;
    public static final int TODAYANDYESTERDAYUNLOCKPAGEID_FIELD_NUMBER = 19;
    public static final int TRACKINGALLOWED_FIELD_NUMBER = 7;
    public static final int USER_FIELD_NUMBER = 12;
    private int bitField0_;
    private boolean dailyRecapEnabled_;
    private boolean darkThemeEnabled_;
    private boolean isAppUsageAlert_;
    private boolean isFirstOpen_;
    private boolean isIFTTTPopupRequest_;
    private boolean isLockScreenMode_;
    private boolean isNewSegmentUsage_;
    private boolean isNewSegment_;
    private boolean isNotificationPermissionRequestedBefore_;
    private boolean isUpdateIgnored_;
    private boolean isWeekDataBrought_;
    private int lockScreenType_;
    private StatusMessage lock_;
    private long newSegmentTime_;
    private long remainDaysReportPageId_;
    private long remainDaysUnlockPageId_;
    private boolean shouldBringEventsFromHistory_;
    private boolean shouldDeleteAllLocks_;
    private boolean showBadgeGuideToSc_;
    private boolean showBreakGuide_;
    private boolean showBreakTimeTooltip_;
    private boolean showBreakTimeUpdateTooltip_;
    private boolean showCreateDefaultMissionScreen_;
    private boolean showDialogGuideToSc_;
    private boolean showLockScreenTutorial_;
    private boolean showLoginTutorial_;
    private boolean showPermittedAppsTooltip_;
    private boolean showScheduledBlocksTutorial_;
    private boolean showTakeABreakTutorial_;
    private long todayAndYesterdayReportPageId_;
    private long todayAndYesterdayUnlockPageId_;
    private boolean trackingAllowed_;
    private String deviceUID_ = "";
    private com.google.protobuf.I_2 excludedApps_ = com.google.protobuf.j0_2.d;
    private String accessToken_ = "";
    private String user_ = "";
    private String appInfo_ = "";
    private String latestAppInfo_ = "";

    static {
        Settings2 defaultInstance = new Settings2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.C_2.y(Settings2.class, defaultInstance);
    }

    public static void addAllExcludedApps(Settings2 settings, Iterable values) {
        com.google.protobuf.I_2 excludedApps = settings.excludedApps_;
        // Copy the list first when it is still the shared immutable one
        if (!((com.google.protobuf.b_2) excludedApps).a) {
            settings.excludedApps_ = com.google.protobuf.C_2.v(excludedApps);
        }

        com.google.protobuf.a_2.g(values, settings.excludedApps_);
    }

    public static void addExcludedApps(Settings2 settings, String value) {
        settings.getClass();
        value.getClass();
        com.google.protobuf.I_2 excludedApps = settings.excludedApps_;
        if (!((com.google.protobuf.b_2) excludedApps).a) {
            settings.excludedApps_ = com.google.protobuf.C_2.v(excludedApps);
        }

        settings.excludedApps_.add(value);
    }

    public static void clearExcludedApps(Settings2 settings) {
        settings.getClass();
        settings.excludedApps_ = com.google.protobuf.j0_2.d;
    }

    public static void setAccessToken(Settings2 settings, String value) {
        settings.getClass();
        value.getClass();
        settings.accessToken_ = value;
    }

    public static void setAppInfo(Settings2 settings, String value) {
        settings.getClass();
        value.getClass();
        settings.appInfo_ = value;
    }

    public static void setDailyRecapEnabled(Settings2 settings, boolean value) {
        settings.dailyRecapEnabled_ = value;
    }

    public static void setDarkThemeEnabled(Settings2 settings, boolean value) {
        settings.darkThemeEnabled_ = value;
    }

    public static void setDeviceUID(Settings2 settings, String value) {
        settings.getClass();
        value.getClass();
        settings.deviceUID_ = value;
    }

    public static void setIsAppUsageAlert(Settings2 settings, boolean value) {
        settings.isAppUsageAlert_ = value;
    }

    public static void setIsFirstOpen(Settings2 settings, boolean value) {
        settings.isFirstOpen_ = value;
    }

    public static void setIsIFTTTPopupRequest(Settings2 settings, boolean value) {
        settings.isIFTTTPopupRequest_ = value;
    }

    public static void setIsLockScreenMode(Settings2 settings, boolean value) {
        settings.isLockScreenMode_ = value;
    }

    public static void setIsNewSegment(Settings2 settings, boolean value) {
        settings.isNewSegment_ = value;
    }

    public static void setIsNewSegmentUsage(Settings2 settings, boolean value) {
        settings.isNewSegmentUsage_ = value;
    }

    public static void setIsNotificationPermissionRequestedBefore(Settings2 settings, boolean value) {
        settings.isNotificationPermissionRequestedBefore_ = value;
    }

    public static void setIsUpdateIgnored(Settings2 settings, boolean value) {
        settings.isUpdateIgnored_ = value;
    }

    public static void setIsWeekDataBrought(Settings2 settings, boolean value) {
        settings.isWeekDataBrought_ = value;
    }

    public static void setLatestAppInfo(Settings2 settings, String value) {
        settings.getClass();
        value.getClass();
        settings.latestAppInfo_ = value;
    }

    public static void setLock(Settings2 settings, StatusMessage value) {
        settings.getClass();
        settings.lock_ = value;
        settings.bitField0_ |= 1;
    }

    public static void setLockScreenType(Settings2 settings) {
        LockScreenType type = LockScreenType.DEFAULT;
        settings.getClass();
        settings.lockScreenType_ = type.getNumber();
    }

    public static void setNewSegmentTime(Settings2 settings, long value) {
        settings.newSegmentTime_ = value;
    }

    public static void setRemainDaysReportPageId(Settings2 settings, long value) {
        settings.remainDaysReportPageId_ = value;
    }

    public static void setRemainDaysUnlockPageId(Settings2 settings, long value) {
        settings.remainDaysUnlockPageId_ = value;
    }

    public static void setShouldBringEventsFromHistory(Settings2 settings) {
        settings.shouldBringEventsFromHistory_ = false;
    }

    public static void setShouldDeleteAllLocks(Settings2 settings, boolean value) {
        settings.shouldDeleteAllLocks_ = value;
    }

    public static void setShowBadgeGuideToSc(Settings2 settings) {
        settings.showBadgeGuideToSc_ = true;
    }

    public static void setShowBreakGuide(Settings2 settings) {
        settings.showBreakGuide_ = true;
    }

    public static void setShowBreakTimeTooltip(Settings2 settings, boolean value) {
        settings.showBreakTimeTooltip_ = value;
    }

    public static void setShowBreakTimeUpdateTooltip(Settings2 settings, boolean value) {
        settings.showBreakTimeUpdateTooltip_ = value;
    }

    public static void setShowCreateDefaultMissionScreen(Settings2 settings, boolean value) {
        settings.showCreateDefaultMissionScreen_ = value;
    }

    public static void setShowDialogGuideToSc(Settings2 settings) {
        settings.showDialogGuideToSc_ = true;
    }

    public static void setShowLockScreenTutorial(Settings2 settings, boolean value) {
        settings.showLockScreenTutorial_ = value;
    }

    public static void setShowLoginTutorial(Settings2 settings, boolean value) {
        settings.showLoginTutorial_ = value;
    }

    public static void setShowPermittedAppsTooltip(Settings2 settings, boolean value) {
        settings.showPermittedAppsTooltip_ = value;
    }

    public static void setShowScheduledBlocksTutorial(Settings2 settings, boolean value) {
        settings.showScheduledBlocksTutorial_ = value;
    }

    public static void setShowTakeABreakTutorial(Settings2 settings, boolean value) {
        settings.showTakeABreakTutorial_ = value;
    }

    public static void setTodayAndYesterdayReportPageId(Settings2 settings, long value) {
        settings.todayAndYesterdayReportPageId_ = value;
    }

    public static void setTodayAndYesterdayUnlockPageId(Settings2 settings, long value) {
        settings.todayAndYesterdayUnlockPageId_ = value;
    }

    public static void setTrackingAllowed(Settings2 settings, boolean value) {
        settings.trackingAllowed_ = value;
    }

    public static void setUser(Settings2 settings, String value) {
        settings.getClass();
        value.getClass();
        settings.user_ = value;
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.n();
    }

    public static Settings2 parseFrom(FileInputStream stream) throws com.google.protobuf.L_2 {
        com.google.protobuf.C_2 message = com.google.protobuf.C_2.x(DEFAULT_INSTANCE,
                com.google.protobuf.m_2.i(stream), com.google.protobuf.t_2.a());
        if (com.google.protobuf.C_2.r(message, true)) {
            return (Settings2) message;
        } else {
            t0_2 error = new t0_2();
            throw new com.google.protobuf.L_2(error.getMessage());
        }
    }

    public final boolean getIsNewSegment() {
        return this.isNewSegment_;
    }

    public final boolean getIsNewSegmentUsage() {
        return this.isNewSegmentUsage_;
    }

    public final boolean getIsNotificationPermissionRequestedBefore() {
        return this.isNotificationPermissionRequestedBefore_;
    }

    public final boolean getIsUpdateIgnored() {
        return this.isUpdateIgnored_;
    }

    public final boolean getIsWeekDataBrought() {
        return this.isWeekDataBrought_;
    }

    public final String getLatestAppInfo() {
        return this.latestAppInfo_;
    }

    public final StatusMessage getLock() {
        return this.lock_ == null ? StatusMessage.getDefaultInstance() : this.lock_;
    }

    public final LockScreenType getLockScreenType() {
        int number = this.lockScreenType_;
        LockScreenType type;
        if (number != 0) {
            if (number != 1) {
                type = null;
            } else {
                type = LockScreenType.BETA;
            }
        } else {
            type = LockScreenType.DEFAULT;
        }

        LockScreenType result = type;
        if (type == null) {
            result = LockScreenType.UNRECOGNIZED;
        }

        return result;
    }

    public final long getNewSegmentTime() {
        return this.newSegmentTime_;
    }

    public final long getRemainDaysReportPageId() {
        return this.remainDaysReportPageId_;
    }

    public final long getRemainDaysUnlockPageId() {
        return this.remainDaysUnlockPageId_;
    }

    public final boolean getShouldBringEventsFromHistory() {
        return this.shouldBringEventsFromHistory_;
    }

    public final boolean getShouldDeleteAllLocks() {
        return this.shouldDeleteAllLocks_;
    }

    public final boolean getShowBadgeGuideToSc() {
        return this.showBadgeGuideToSc_;
    }

    public final boolean getShowBreakGuide() {
        return this.showBreakGuide_;
    }

    public final boolean getShowBreakTimeTooltip() {
        return this.showBreakTimeTooltip_;
    }

    public final boolean getShowBreakTimeUpdateTooltip() {
        return this.showBreakTimeUpdateTooltip_;
    }

    public final boolean getShowCreateDefaultMissionScreen() {
        return this.showCreateDefaultMissionScreen_;
    }

    public final boolean getShowDialogGuideToSc() {
        return this.showDialogGuideToSc_;
    }

    public final boolean getShowLockScreenTutorial() {
        return this.showLockScreenTutorial_;
    }

    public final boolean getShowLoginTutorial() {
        return this.showLoginTutorial_;
    }

    public final boolean getShowPermittedAppsTooltip() {
        return this.showPermittedAppsTooltip_;
    }

    public final boolean getShowScheduledBlocksTutorial() {
        return this.showScheduledBlocksTutorial_;
    }

    public final boolean getShowTakeABreakTutorial() {
        return this.showTakeABreakTutorial_;
    }

    public final long getTodayAndYesterdayReportPageId() {
        return this.todayAndYesterdayReportPageId_;
    }

    public final long getTodayAndYesterdayUnlockPageId() {
        return this.todayAndYesterdayUnlockPageId_;
    }

    public final boolean getTrackingAllowed() {
        return this.trackingAllowed_;
    }

    public final String getUser() {
        return this.user_;
    }

    // Protobuf-lite dispatch: initialization state, message info, new instances, builder, default instance, parser
    @Override
    public final Object o(int method) {
        Object result;
        com.google.protobuf.g0_2 parser;
        switch (com.bumptech.glide.g_2.b(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"bitField0_", "isFirstOpen_", "deviceUID_", "showLoginTutorial_", "showLockScreenTutorial_", "showTakeABreakTutorial_", "showScheduledBlocksTutorial_", "trackingAllowed_", "excludedApps_", "accessToken_", "dailyRecapEnabled_", "darkThemeEnabled_", "user_", "lock_", "isLockScreenMode_", "isUpdateIgnored_", "isWeekDataBrought_", "isNotificationPermissionRequestedBefore_", "todayAndYesterdayReportPageId_", "todayAndYesterdayUnlockPageId_", "remainDaysReportPageId_", "remainDaysUnlockPageId_", "showBreakGuide_", "showBadgeGuideToSc_", "showDialogGuideToSc_", "appInfo_", "shouldBringEventsFromHistory_", "lockScreenType_", "showPermittedAppsTooltip_", "showCreateDefaultMissionScreen_", "shouldDeleteAllLocks_", "latestAppInfo_", "showBreakTimeTooltip_", "showBreakTimeUpdateTooltip_", "isNewSegment_", "isIFTTTPopupRequest_", "newSegmentTime_", "isNewSegmentUsage_", "isAppUsageAlert_"};
                Settings2 defaultInstance = DEFAULT_INSTANCE;
                return new com.google.protobuf.k0_2(defaultInstance, "", fields);
            case 3:
                result = new Settings2();
                return result;
            case 4:
                result = new SettingsBuilder(DEFAULT_INSTANCE);
                return result;
            case 5:
                result = DEFAULT_INSTANCE;
                return result;
            case 6:
                parser = PARSER;
                if (parser == null) {
                    synchronized (Settings2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.B_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getAccessToken() {
        return this.accessToken_;
    }

    public final String getAppInfo() {
        return this.appInfo_;
    }

    public final boolean getDailyRecapEnabled() {
        return this.dailyRecapEnabled_;
    }

    public final boolean getDarkThemeEnabled() {
        return this.darkThemeEnabled_;
    }

    public final String getDeviceUID() {
        return this.deviceUID_;
    }

    public final com.google.protobuf.I_2 getExcludedAppsList() {
        return this.excludedApps_;
    }

    public final boolean getIsAppUsageAlert() {
        return this.isAppUsageAlert_;
    }

    public final boolean getIsFirstOpen() {
        return this.isFirstOpen_;
    }

    public final boolean getIsIFTTTPopupRequest() {
        return this.isIFTTTPopupRequest_;
    }

    public final boolean getIsLockScreenMode() {
        return this.isLockScreenMode_;
    }
}
