package app.datastore.actions;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class Settings extends GeneratedMessageLite<Settings, SettingsBuilder> {
    public static final int ACCESSTOKEN_FIELD_NUMBER = 9;
    public static final int APPINFO_FIELD_NUMBER = 25;
    public static final int DAILYRECAPENABLED_FIELD_NUMBER = 10;
    public static final int DARKTHEMEENABLED_FIELD_NUMBER = 11;
    public static final int DEVICEUID_FIELD_NUMBER = 2;
    private static final Settings DEFAULT_INSTANCE;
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
    private static volatile Parser<Settings> PARSER = null;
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
    private Internal.ProtobufList<String> excludedApps_ = emptyProtobufList();
    private String accessToken_ = "";
    private String user_ = "";
    private String appInfo_ = "";
    private String latestAppInfo_ = "";

    static {
        Settings defaultInstance = new Settings();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(Settings.class, defaultInstance);
    }

    public static void addAllExcludedApps(Settings settings, Iterable values) {
        Internal.ProtobufList<String> excludedApps = settings.excludedApps_;
        // Copy the list first when it is still the shared immutable one
        if (!excludedApps.isModifiable()) {
            settings.excludedApps_ = mutableCopy(excludedApps);
        }

        AbstractMessageLite.addAll(values, settings.excludedApps_);
    }

    public static void addExcludedApps(Settings settings, String value) {
        settings.getClass();
        value.getClass();
        Internal.ProtobufList<String> excludedApps = settings.excludedApps_;
        if (!excludedApps.isModifiable()) {
            settings.excludedApps_ = mutableCopy(excludedApps);
        }

        settings.excludedApps_.add(value);
    }

    public static void clearExcludedApps(Settings settings) {
        settings.getClass();
        settings.excludedApps_ = emptyProtobufList();
    }

    public static void setAccessToken(Settings settings, String value) {
        settings.getClass();
        value.getClass();
        settings.accessToken_ = value;
    }

    public static void setAppInfo(Settings settings, String value) {
        settings.getClass();
        value.getClass();
        settings.appInfo_ = value;
    }

    public static void setDailyRecapEnabled(Settings settings, boolean value) {
        settings.dailyRecapEnabled_ = value;
    }

    public static void setDarkThemeEnabled(Settings settings, boolean value) {
        settings.darkThemeEnabled_ = value;
    }

    public static void setDeviceUID(Settings settings, String value) {
        settings.getClass();
        value.getClass();
        settings.deviceUID_ = value;
    }

    public static void setIsAppUsageAlert(Settings settings, boolean value) {
        settings.isAppUsageAlert_ = value;
    }

    public static void setIsFirstOpen(Settings settings, boolean value) {
        settings.isFirstOpen_ = value;
    }

    public static void setIsIFTTTPopupRequest(Settings settings, boolean value) {
        settings.isIFTTTPopupRequest_ = value;
    }

    public static void setIsLockScreenMode(Settings settings, boolean value) {
        settings.isLockScreenMode_ = value;
    }

    public static void setIsNewSegment(Settings settings, boolean value) {
        settings.isNewSegment_ = value;
    }

    public static void setIsNewSegmentUsage(Settings settings, boolean value) {
        settings.isNewSegmentUsage_ = value;
    }

    public static void setIsNotificationPermissionRequestedBefore(Settings settings, boolean value) {
        settings.isNotificationPermissionRequestedBefore_ = value;
    }

    public static void setIsUpdateIgnored(Settings settings, boolean value) {
        settings.isUpdateIgnored_ = value;
    }

    public static void setIsWeekDataBrought(Settings settings, boolean value) {
        settings.isWeekDataBrought_ = value;
    }

    public static void setLatestAppInfo(Settings settings, String value) {
        settings.getClass();
        value.getClass();
        settings.latestAppInfo_ = value;
    }

    public static void setLock(Settings settings, StatusMessage value) {
        settings.getClass();
        settings.lock_ = value;
        settings.bitField0_ |= 1;
    }

    public static void setLockScreenType(Settings settings) {
        LockScreenType type = LockScreenType.DEFAULT;
        settings.getClass();
        settings.lockScreenType_ = type.getNumber();
    }

    public static void setNewSegmentTime(Settings settings, long value) {
        settings.newSegmentTime_ = value;
    }

    public static void setRemainDaysReportPageId(Settings settings, long value) {
        settings.remainDaysReportPageId_ = value;
    }

    public static void setRemainDaysUnlockPageId(Settings settings, long value) {
        settings.remainDaysUnlockPageId_ = value;
    }

    public static void setShouldBringEventsFromHistory(Settings settings) {
        settings.shouldBringEventsFromHistory_ = false;
    }

    public static void setShouldDeleteAllLocks(Settings settings, boolean value) {
        settings.shouldDeleteAllLocks_ = value;
    }

    public static void setShowBadgeGuideToSc(Settings settings) {
        settings.showBadgeGuideToSc_ = true;
    }

    public static void setShowBreakGuide(Settings settings) {
        settings.showBreakGuide_ = true;
    }

    public static void setShowBreakTimeTooltip(Settings settings, boolean value) {
        settings.showBreakTimeTooltip_ = value;
    }

    public static void setShowBreakTimeUpdateTooltip(Settings settings, boolean value) {
        settings.showBreakTimeUpdateTooltip_ = value;
    }

    public static void setShowCreateDefaultMissionScreen(Settings settings, boolean value) {
        settings.showCreateDefaultMissionScreen_ = value;
    }

    public static void setShowDialogGuideToSc(Settings settings) {
        settings.showDialogGuideToSc_ = true;
    }

    public static void setShowLockScreenTutorial(Settings settings, boolean value) {
        settings.showLockScreenTutorial_ = value;
    }

    public static void setShowLoginTutorial(Settings settings, boolean value) {
        settings.showLoginTutorial_ = value;
    }

    public static void setShowPermittedAppsTooltip(Settings settings, boolean value) {
        settings.showPermittedAppsTooltip_ = value;
    }

    public static void setShowScheduledBlocksTutorial(Settings settings, boolean value) {
        settings.showScheduledBlocksTutorial_ = value;
    }

    public static void setShowTakeABreakTutorial(Settings settings, boolean value) {
        settings.showTakeABreakTutorial_ = value;
    }

    public static void setTodayAndYesterdayReportPageId(Settings settings, long value) {
        settings.todayAndYesterdayReportPageId_ = value;
    }

    public static void setTodayAndYesterdayUnlockPageId(Settings settings, long value) {
        settings.todayAndYesterdayUnlockPageId_ = value;
    }

    public static void setTrackingAllowed(Settings settings, boolean value) {
        settings.trackingAllowed_ = value;
    }

    public static void setUser(Settings settings, String value) {
        settings.getClass();
        value.getClass();
        settings.user_ = value;
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings parseFrom(InputStream stream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, stream);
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
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result;
        Parser<Settings> parser;
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{"bitField0_", "isFirstOpen_", "deviceUID_", "showLoginTutorial_", "showLockScreenTutorial_", "showTakeABreakTutorial_", "showScheduledBlocksTutorial_", "trackingAllowed_", "excludedApps_", "accessToken_", "dailyRecapEnabled_", "darkThemeEnabled_", "user_", "lock_", "isLockScreenMode_", "isUpdateIgnored_", "isWeekDataBrought_", "isNotificationPermissionRequestedBefore_", "todayAndYesterdayReportPageId_", "todayAndYesterdayUnlockPageId_", "remainDaysReportPageId_", "remainDaysUnlockPageId_", "showBreakGuide_", "showBadgeGuideToSc_", "showDialogGuideToSc_", "appInfo_", "shouldBringEventsFromHistory_", "lockScreenType_", "showPermittedAppsTooltip_", "showCreateDefaultMissionScreen_", "shouldDeleteAllLocks_", "latestAppInfo_", "showBreakTimeTooltip_", "showBreakTimeUpdateTooltip_", "isNewSegment_", "isIFTTTPopupRequest_", "newSegmentTime_", "isNewSegmentUsage_", "isAppUsageAlert_"};
                // Protobuf-lite schema: header, then field number and type of each of the 38 fields
                // (0x208 string, 0x21a string list, 7 bool, 2 int64, 12 enum, 0x1009 message with
                // presence bit 0), in the order of the names above.
                String info = "\u0000&\u0000\u0001\u0001&&\u0000\u0001\u0000"
                        + "\u0001\u0007\u0002\u0208\u0003\u0007\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007"
                        + "\b\u021a\t\u0208\n\u0007\u000b\u0007\f\u0208\r\u1009\u0000"
                        + "\u000e\u0007\u000f\u0007\u0010\u0007\u0011\u0007\u0012\u0002\u0013\u0002\u0014\u0002\u0015\u0002"
                        + "\u0016\u0007\u0017\u0007\u0018\u0007\u0019\u0208\u001a\u0007\u001b\f"
                        + "\u001c\u0007\u001d\u0007\u001e\u0007\u001f\u0208 \u0007!\u0007\"\u0007#\u0007$\u0002%\u0007&\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, fields);
            case 3:
                result = new Settings();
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
                    synchronized (Settings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public final java.util.List<String> getExcludedAppsList() {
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
