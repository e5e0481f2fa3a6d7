package app.datastore.actions;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<Settings, SettingsBuilder> {
   public SettingsBuilder(Settings defaultInstance) {
      super(defaultInstance);
   }

   public final void addAllAllowedApps(Iterable values) {
      this.copyOnWrite();
      Settings.addAllExcludedApps((Settings)this.instance, values);
   }

   public final void addAllowedApp(String value) {
      this.copyOnWrite();
      Settings.addExcludedApps((Settings)this.instance, value);
   }

   public final void clearAllowList() {
      this.copyOnWrite();
      Settings.setLockScreenType((Settings)this.instance);
   }

   public final void clearAllowedApps() {
      this.copyOnWrite();
      Settings.clearExcludedApps((Settings)this.instance);
   }

   public final void clearId() {
      this.copyOnWrite();
      Settings.setShowBreakGuide((Settings)this.instance);
   }

   public final void clearRemainingTime() {
      this.copyOnWrite();
      Settings.setShouldBringEventsFromHistory((Settings)this.instance);
   }

   public final void clearStartAt() {
      this.copyOnWrite();
      Settings.setShowBadgeGuideToSc((Settings)this.instance);
   }

   public final void setActive(boolean value) {
      this.copyOnWrite();
      Settings.setShouldDeleteAllLocks((Settings)this.instance, value);
   }

   public final void setAlarmEnabled(boolean value) {
      this.copyOnWrite();
      Settings.setIsFirstOpen((Settings)this.instance, value);
   }

   public final void setAllDay(boolean value) {
      this.copyOnWrite();
      Settings.setDailyRecapEnabled((Settings)this.instance, value);
   }

   public final void setAutoResume(boolean value) {
      this.copyOnWrite();
      Settings.setShowPermittedAppsTooltip((Settings)this.instance, value);
   }

   public final void setAutoStartEnabled(boolean value) {
      this.copyOnWrite();
      Settings.setIsAppUsageAlert((Settings)this.instance, value);
   }

   public final void setBlockCalls(boolean value) {
      this.copyOnWrite();
      Settings.setIsNewSegmentUsage((Settings)this.instance, value);
   }

   public final void setBlockNotifications(boolean value) {
      this.copyOnWrite();
      Settings.setIsNotificationPermissionRequestedBefore((Settings)this.instance, value);
   }

   public final void setBlockedCallsCount(long value) {
      this.copyOnWrite();
      Settings.setRemainDaysReportPageId((Settings)this.instance, value);
   }

   public final void setBlockedNotificationsCount(long value) {
      this.copyOnWrite();
      Settings.setRemainDaysUnlockPageId((Settings)this.instance, value);
   }

   public final void setDescription(String value) {
      this.copyOnWrite();
      Settings.setAppInfo((Settings)this.instance, value);
   }

   public final void setDuration(long value) {
      this.copyOnWrite();
      Settings.setNewSegmentTime((Settings)this.instance, value);
   }

   public final void setEnabled(boolean value) {
      this.copyOnWrite();
      Settings.setTrackingAllowed((Settings)this.instance, value);
   }

   public final void setHolidaysExcluded(boolean value) {
      this.copyOnWrite();
      Settings.setShowTakeABreakTutorial((Settings)this.instance, value);
   }

   public final void setLabel(String value) {
      this.copyOnWrite();
      Settings.setUser((Settings)this.instance, value);
   }

   public final void setLocked(boolean value) {
      this.copyOnWrite();
      Settings.setShowLockScreenTutorial((Settings)this.instance, value);
   }

   public final void setMuted(boolean value) {
      this.copyOnWrite();
      Settings.setShowBreakTimeUpdateTooltip((Settings)this.instance, value);
   }

   public final void setName(String value) {
      this.copyOnWrite();
      Settings.setLatestAppInfo((Settings)this.instance, value);
   }

   public final void setOverride(boolean value) {
      this.copyOnWrite();
      Settings.setDarkThemeEnabled((Settings)this.instance, value);
   }

   public final void setPaused(boolean value) {
      this.copyOnWrite();
      Settings.setShowBreakTimeTooltip((Settings)this.instance, value);
   }

   public final void setRecurring(boolean value) {
      this.copyOnWrite();
      Settings.setShowLoginTutorial((Settings)this.instance, value);
   }

   public final void setRemainingTime(long value) {
      this.copyOnWrite();
      Settings.setTodayAndYesterdayReportPageId((Settings)this.instance, value);
   }

   public final void setRepeatDaily(boolean value) {
      this.copyOnWrite();
      Settings.setIsWeekDataBrought((Settings)this.instance, value);
   }

   public final void setScheduleEnabled(boolean value) {
      this.copyOnWrite();
      Settings.setIsUpdateIgnored((Settings)this.instance, value);
   }

   public final void setShowDialogGuideToSc() {
      this.copyOnWrite();
      Settings.setShowDialogGuideToSc((Settings)this.instance);
   }

   public final void setSilent(boolean value) {
      this.copyOnWrite();
      Settings.setIsNewSegment((Settings)this.instance, value);
   }

   public final void setSound(boolean value) {
      this.copyOnWrite();
      Settings.setIsLockScreenMode((Settings)this.instance, value);
   }

   public final void setStartTime(long value) {
      this.copyOnWrite();
      Settings.setTodayAndYesterdayUnlockPageId((Settings)this.instance, value);
   }

   public final void setStatus(StatusMessage value) {
      this.copyOnWrite();
      Settings.setLock((Settings)this.instance, value);
   }

   public final void setSubtitle(String value) {
      this.copyOnWrite();
      Settings.setDeviceUID((Settings)this.instance, value);
   }

   public final void setTitle(String value) {
      this.copyOnWrite();
      Settings.setAccessToken((Settings)this.instance, value);
   }

   public final void setVibrate(boolean value) {
      this.copyOnWrite();
      Settings.setIsIFTTTPopupRequest((Settings)this.instance, value);
   }

   public final void setVisible(boolean value) {
      this.copyOnWrite();
      Settings.setShowCreateDefaultMissionScreen((Settings)this.instance, value);
   }

   public final void setWeekendsExcluded(boolean value) {
      this.copyOnWrite();
      Settings.setShowScheduledBlocksTutorial((Settings)this.instance, value);
   }
}
