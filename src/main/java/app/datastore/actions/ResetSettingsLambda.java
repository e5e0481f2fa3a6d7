/*
 * Suspend lambda that maps a Settings to a reset copy. Access token, device UID, user and app-info
 * strings become empty, tutorial and tooltip flags are turned back on, page ids drop to zero, and
 * the lock is replaced by a fresh status record. create binds the input Settings, invoke runs the
 * reset at once, and no step suspends.
 */
package app.datastore.actions;

import kotlin.ResultKt;
import kotlin.collections.SetsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetSettingsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;

   /**
    * Unlike the other setting lambdas here, the arity is a parameter; create passes 2.
    */
   public ResetSettingsLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      ResetSettingsLambda lambda = new ResetSettingsLambda(2, completion);
      lambda.scope = scope;
      return lambda;
   }

   @Override
   public final Object invoke(Object settings, Object completion) {
      // Casts the argument to Settings, so a value of any other type fails here with
      // ClassCastException.
      return ((ResetSettingsLambda)this.create((Settings)settings, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Settings settings = (Settings)this.scope;
      // Every change goes to this builder; the incoming Settings is left as it was.
      SettingsBuilder builder = (SettingsBuilder)settings.toBuilder();
      builder.setAccessToken("");
      builder.setDeviceUID("");
      builder.setDailyRecapEnabled(true);
      builder.setDarkThemeEnabled(false);
      builder.setTrackingAllowed(true);
      builder.setShowTakeABreakTutorial(true);
      builder.setShowScheduledBlocksTutorial(true);
      builder.setShowLoginTutorial(true);
      builder.setShowLockScreenTutorial(true);
      builder.setIsFirstOpen(true);
      builder.addAllExcludedApps(SetsKt.emptySet());
      builder.setUser("");
      // The status builder starts from the default StatusMessage, where every field is zero; id,
      // remaining time and start are then set to -1, while both blocked counters stay at 0.
      StatusBuilder statusBuilder = StatusMessage.newBuilder();
      statusBuilder.setId(-1L);
      statusBuilder.setRemainingTime(-1L);
      statusBuilder.setStartAt(-1L);
      statusBuilder.setBlockedCalls(0L);
      statusBuilder.setBlockedNotifications(0L);
      StatusMessage status = (StatusMessage)statusBuilder.build();
      builder.setLock(status);
      builder.setIsLockScreenMode(false);
      builder.setIsUpdateIgnored(false);
      builder.setIsWeekDataBrought(false);
      builder.setIsNotificationPermissionRequestedBefore(false);
      builder.setTodayAndYesterdayReportPageId(0L);
      builder.setTodayAndYesterdayUnlockPageId(0L);
      builder.setRemainDaysReportPageId(0L);
      builder.setRemainDaysUnlockPageId(0L);
      // These setters take no argument; the value they store is chosen inside Settings.
      builder.setShowBreakGuide();
      builder.setShowBadgeGuideToSc();
      builder.setShowDialogGuideToSc();
      builder.setAppInfo("");
      builder.setShouldBringEventsFromHistory();
      builder.setLockScreenType();
      builder.setShowPermittedAppsTooltip(true);
      builder.setShowCreateDefaultMissionScreen(true);
      builder.setShouldDeleteAllLocks(true);
      builder.setLatestAppInfo("");
      builder.setShowBreakTimeTooltip(true);
      builder.setShowBreakTimeUpdateTooltip(true);
      return builder.build();
   }
}
