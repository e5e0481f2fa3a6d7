/*
 * Protobuf-lite builder for Settings: each method first calls copyOnWrite and then hands the
 * builder's working instance to a static mutator on Settings. copyOnWrite gives the builder a
 * private copy before any change, so messages already returned by build, and the default instance
 * the builder starts from, are not altered. The suspend lambdas in this package reach it through
 * Settings.toBuilder, call one or many setters, and finish with build.
 */
package app.datastore.actions;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings, SettingsBuilder> {
   /**
    * Receives the default Settings as the template for this builder's working instance.
    */
   public SettingsBuilder(Settings defaultInstance) {
      super(defaultInstance);
   }

   public final void addAllExcludedApps(Iterable values) {
      // copyOnWrite must run before the mutator; reversed, the change could land in a message that
      // build has already returned.
      this.copyOnWrite();
      Settings.addAllExcludedApps((Settings)this.instance, values);
   }

   /**
    * Takes a single name, where addAllExcludedApps takes an iterable; both run copyOnWrite once
    * per call.
    */
   public final void addExcludedApps(String value) {
      this.copyOnWrite();
      Settings.addExcludedApps((Settings)this.instance, value);
   }

   /**
    * Like setShowBreakGuide, setShouldBringEventsFromHistory and the two ToSc guide setters, this
    * takes no value; what it stores is fixed inside Settings.
    */
   public final void setLockScreenType() {
      this.copyOnWrite();
      Settings.setLockScreenType((Settings)this.instance);
   }

   public final void clearExcludedApps() {
      this.copyOnWrite();
      Settings.clearExcludedApps((Settings)this.instance);
   }

   public final void setShowBreakGuide() {
      this.copyOnWrite();
      Settings.setShowBreakGuide((Settings)this.instance);
   }

   public final void setShouldBringEventsFromHistory() {
      this.copyOnWrite();
      Settings.setShouldBringEventsFromHistory((Settings)this.instance);
   }

   public final void setShowBadgeGuideToSc() {
      this.copyOnWrite();
      Settings.setShowBadgeGuideToSc((Settings)this.instance);
   }

   public final void setShouldDeleteAllLocks(boolean value) {
      this.copyOnWrite();
      Settings.setShouldDeleteAllLocks((Settings)this.instance, value);
   }

   /**
    * The reset sets this to true along with the tutorial flags.
    */
   public final void setIsFirstOpen(boolean value) {
      this.copyOnWrite();
      Settings.setIsFirstOpen((Settings)this.instance, value);
   }

   public final void setDailyRecapEnabled(boolean value) {
      this.copyOnWrite();
      Settings.setDailyRecapEnabled((Settings)this.instance, value);
   }

   /**
    * Reset to true together with the two break-time tooltips and the default-mission screen flag.
    */
   public final void setShowPermittedAppsTooltip(boolean value) {
      this.copyOnWrite();
      Settings.setShowPermittedAppsTooltip((Settings)this.instance, value);
   }

   /**
    * SetToggleLambda writes its captured flag through this setter.
    */
   public final void setIsAppUsageAlert(boolean value) {
      this.copyOnWrite();
      Settings.setIsAppUsageAlert((Settings)this.instance, value);
   }

   public final void setIsNewSegmentUsage(boolean value) {
      this.copyOnWrite();
      Settings.setIsNewSegmentUsage((Settings)this.instance, value);
   }

   public final void setIsNotificationPermissionRequestedBefore(boolean value) {
      this.copyOnWrite();
      Settings.setIsNotificationPermissionRequestedBefore((Settings)this.instance, value);
   }

   /**
    * The reset writes 0 here and through setRemainDaysUnlockPageId.
    */
   public final void setRemainDaysReportPageId(long value) {
      this.copyOnWrite();
      Settings.setRemainDaysReportPageId((Settings)this.instance, value);
   }

   public final void setRemainDaysUnlockPageId(long value) {
      this.copyOnWrite();
      Settings.setRemainDaysUnlockPageId((Settings)this.instance, value);
   }

   public final void setAppInfo(String value) {
      this.copyOnWrite();
      Settings.setAppInfo((Settings)this.instance, value);
   }

   public final void setNewSegmentTime(long value) {
      this.copyOnWrite();
      Settings.setNewSegmentTime((Settings)this.instance, value);
   }

   /**
    * Called by SetFlagLambda with its flag and by ResetSettingsLambda with true.
    */
   public final void setTrackingAllowed(boolean value) {
      this.copyOnWrite();
      Settings.setTrackingAllowed((Settings)this.instance, value);
   }

   public final void setShowTakeABreakTutorial(boolean value) {
      this.copyOnWrite();
      Settings.setShowTakeABreakTutorial((Settings)this.instance, value);
   }

   public final void setUser(String value) {
      this.copyOnWrite();
      Settings.setUser((Settings)this.instance, value);
   }

   public final void setShowLockScreenTutorial(boolean value) {
      this.copyOnWrite();
      Settings.setShowLockScreenTutorial((Settings)this.instance, value);
   }

   public final void setShowBreakTimeUpdateTooltip(boolean value) {
      this.copyOnWrite();
      Settings.setShowBreakTimeUpdateTooltip((Settings)this.instance, value);
   }

   /**
    * The reset empties this and appInfo alike.
    */
   public final void setLatestAppInfo(String value) {
      this.copyOnWrite();
      Settings.setLatestAppInfo((Settings)this.instance, value);
   }

   public final void setDarkThemeEnabled(boolean value) {
      this.copyOnWrite();
      Settings.setDarkThemeEnabled((Settings)this.instance, value);
   }

   public final void setShowBreakTimeTooltip(boolean value) {
      this.copyOnWrite();
      Settings.setShowBreakTimeTooltip((Settings)this.instance, value);
   }

   public final void setShowLoginTutorial(boolean value) {
      this.copyOnWrite();
      Settings.setShowLoginTutorial((Settings)this.instance, value);
   }

   /**
    * SetTimeValueLambda passes its captured long here; the reset writes 0.
    */
   public final void setTodayAndYesterdayReportPageId(long value) {
      this.copyOnWrite();
      Settings.setTodayAndYesterdayReportPageId((Settings)this.instance, value);
   }

   public final void setIsWeekDataBrought(boolean value) {
      this.copyOnWrite();
      Settings.setIsWeekDataBrought((Settings)this.instance, value);
   }

   /**
    * This flag, isWeekDataBrought, isLockScreenMode and the notification-permission flag are all
    * set to false by the reset.
    */
   public final void setIsUpdateIgnored(boolean value) {
      this.copyOnWrite();
      Settings.setIsUpdateIgnored((Settings)this.instance, value);
   }

   public final void setShowDialogGuideToSc() {
      this.copyOnWrite();
      Settings.setShowDialogGuideToSc((Settings)this.instance);
   }

   public final void setIsNewSegment(boolean value) {
      this.copyOnWrite();
      Settings.setIsNewSegment((Settings)this.instance, value);
   }

   public final void setIsLockScreenMode(boolean value) {
      this.copyOnWrite();
      Settings.setIsLockScreenMode((Settings)this.instance, value);
   }

   /**
    * SetLimitValueLambda passes its captured long here; the reset writes 0.
    */
   public final void setTodayAndYesterdayUnlockPageId(long value) {
      this.copyOnWrite();
      Settings.setTodayAndYesterdayUnlockPageId((Settings)this.instance, value);
   }

   /**
    * Takes an already built StatusMessage; the reset builds one with StatusBuilder and passes it
    * in.
    */
   public final void setLock(StatusMessage value) {
      this.copyOnWrite();
      Settings.setLock((Settings)this.instance, value);
   }

   public final void setDeviceUID(String value) {
      this.copyOnWrite();
      Settings.setDeviceUID((Settings)this.instance, value);
   }

   /**
    * SetTextLambda passes its captured text here; the reset writes an empty string.
    */
   public final void setAccessToken(String value) {
      this.copyOnWrite();
      Settings.setAccessToken((Settings)this.instance, value);
   }

   public final void setIsIFTTTPopupRequest(boolean value) {
      this.copyOnWrite();
      Settings.setIsIFTTTPopupRequest((Settings)this.instance, value);
   }

   public final void setShowCreateDefaultMissionScreen(boolean value) {
      this.copyOnWrite();
      Settings.setShowCreateDefaultMissionScreen((Settings)this.instance, value);
   }

   /**
    * One of the four tutorial flags that the reset turns back on.
    */
   public final void setShowScheduledBlocksTutorial(boolean value) {
      this.copyOnWrite();
      Settings.setShowScheduledBlocksTutorial((Settings)this.instance, value);
   }
}
